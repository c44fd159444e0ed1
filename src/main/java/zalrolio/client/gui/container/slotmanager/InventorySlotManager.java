package zalrolio.client.gui.container.slotmanager;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.inventories.Inventory;

import java.util.List;

import net.minecraft.inventory.container.Slot;

/**
 * Class that handles the slots for a specific inventory. Used for placing the
 * slots of the inventory on the screen and making them (in)visible.
 *
 */
public class InventorySlotManager {
    protected final int xOffset;
    protected final int yOffset;
    protected final List<Slot> slots;
    protected final Inventory inventory;
    protected boolean isVisible = true;
    
        //The row number of the row at the top of the slots in the 
        //possibly scrollable inventory view.
    private int slotRowScrollOffset = 0;
    public InventorySlotManager(List<Slot> slots, Inventory inventory, int xOffset,
            int yOffset) {
        this.slots = slots;
        this.inventory = inventory;
        // Both offsets are stored one pixel larger than given, so passing 8, 26 places the first
        // slot at 9, 27.
        this.xOffset = xOffset + GuiConstants.SLOT_BORDER_WIDTH;
        this.yOffset = yOffset + GuiConstants.SLOT_BORDER_WIDTH;
    }
    
    /**
     * Get a slot from the slots list.
     * @param inventoryIndex The index of the slot inside the inventory to which the       slot belongs. E.g. to get the fifth row of the whole inventory,
     *             do this with index 5 * ROWLENGTH
     * @return The slot that was found.
     */
    public Slot getSlot(int inventoryIndex) {
        // inventoryIndex is used directly as a list index, so it must be in the range 0 to
        // slots.size() - 1.
        return slots.get(inventoryIndex);
    }

    
    /**
     * Set the slots belonging to this slot manager to (in)visible
     * @param visible If this is true, the slots become visible.
     */
    public void setSlotsVisible(boolean visible) {
        // Only an actual change does anything. Hiding leaves every slot at 500 and keeps the old
        // scroll offset, because scrollToRow returns early while hidden. Showing again rescrolls
        // to row 0.
        if (isVisible != visible) {
            isVisible = visible;
            makeAllSlotsInvisible();
            scrollToRow(0);
        }
    }

    /**
     * Method that places N number of slots in a row
     *
     * @param firstOffset
     *            Start index of the slots
     * @param totalColumns
     *            Total number of columns placed
     * @param xOffset
     *            X offset of the slots on the screen
     * @param yOffset
     *            Y offset of the slots on the screen
     * @return The next starting slot offset
     */
    protected int placeSlotsInRow(int firstOffset, int totalColumns, int xOffset,
            int yOffset) {
        int newOffset = firstOffset + totalColumns;
        for (int index = firstOffset; index < newOffset; index++) {
            Slot currentSlot = slots.get(index);
            currentSlot.field_75223_e = xOffset;
            currentSlot.field_75221_f = yOffset;
            // Slots in a row are 18 pixels apart: a row of 9 starting at x 9 puts its last slot at
            // x 153.
            xOffset += GuiConstants.SLOT_SIZE;
        }
        return newOffset;
    }

    /**
     * Scroll a different row to the top of the view of the inventory.
     * @param topRow Row that will become the row on top of the view of the inventory.
     */
    public void scrollToRow(int topRow) {
        //If the inventory is not visible, scrolling has no effect.
        if (!isVisible) {
            // While hidden, slotRowScrollOffset is not updated either.
            return;
        }
        makeAllSlotsInvisible();
        slotRowScrollOffset = topRow;
        // With 4 columns, topRow 2 starts at slot index 8.
        int slotInd = topRow * inventory.getColumns();
        int yOffset = this.yOffset;
        // Placing stops after getVisibleRows rows or once the index reaches func_70302_i_. Every
        // placed row is always a full getColumns wide.
        for (int rows = 0; rows < inventory.getVisibleRows() && slotInd < inventory.func_70302_i_(); rows++) {
            
            slotInd = placeSlotsInRow(slotInd, inventory.getColumns(), xOffset, yOffset);
            yOffset += GuiConstants.SLOT_SIZE;
        }
    }

    /**
     * Make sure that a certain slot is in the viewable rows of the inventory.
     * @param slotInd Index of the slot belonging to the inventory.
     */
    public void scrollSlotToView(int slotInd) {
        //If the slot index does not exist, return.
        if (slotInd < 0 || slotInd >= slots.size()) {
            return;
        }
        int slotStartInd = slotRowScrollOffset * inventory.getColumns();
        // With 4 columns, 3 visible rows and offset 2, the visible indices are 8 to 19.
        int slotEndInd = slotStartInd + inventory.getVisibleRows() * inventory.getColumns() - 1;
        //If the slot is currently visible, do nothing.
        if (slotInd >= slotStartInd && slotInd <= slotEndInd) {
            return;
        }
        //If the slot is above the viewable rows, scroll so that the row 
        //of the slot is exactly at the top.
        else if (slotInd < slotStartInd) {
            int slotRow = slotInd/inventory.getColumns();
            scrollToRow(slotRow);
        }
        //If the slot is below the viewable rows, scroll exactly such 
        //that the row of the slot is exactly at the bottom.
        else if (slotInd > slotEndInd) {
            int slotRow = slotInd/inventory.getColumns();
            // Slot 25 with 4 columns is in row 6; with 3 visible rows the top becomes row 4,
            // showing rows 4 to 6.
            int topRow = slotRow - inventory.getVisibleRows() + 1;
            scrollToRow(topRow);
        }
    }

        /**
         * Get the current scrolling offset of the viewable rows.
         * @return The offset of the row at the top of the viewable rows of 
         * the inventory.
         */
    public int getSlotRowScrollOffset() {
        return slotRowScrollOffset;
    }

    /**
     * Make all the slots of this slot manager invisible
     */
    private void makeAllSlotsInvisible() {
        for (Slot slot : slots) {
            // 500, 500 is the position every manager here uses for a hidden slot.
            slot.field_75223_e = GuiConstants.INVISIBLE_LOCATION;
            slot.field_75221_f = GuiConstants.INVISIBLE_LOCATION;
        }
    }

}
