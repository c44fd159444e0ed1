/*
 * Lays out the player inventory slots with the hotbar shown below the other rows. The hotbar is
 * the first row of slot indices, and a gap separates it from the rest. Every call first moves all
 * slots off-screen and, if visible, places them again. This override leaves the base class's
 * visibility flag and scroll offset untouched.
 */
package zalrolio.client.gui.container.slotmanager;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.inventories.Inventory;

import java.util.List;

import net.minecraft.inventory.container.Slot;

/**
 * Slot manager class that also handles the rendering of the hot bar last row.
 *
 */
public class PlayerInventorySlotManager extends InventorySlotManager {

    public PlayerInventorySlotManager(List<Slot> slots, Inventory inventory,
            int xOffset, int yOffset) {
        super(slots, inventory, xOffset, yOffset);
    }

    /**
     * Set enabled or disabled.
     */
    @Override
    public void setSlotsVisible(boolean visible) {
        //Invisible first
        for (Slot slot : slots) {
            slot.field_75223_e = GuiConstants.INVISIBLE_LOCATION;
            slot.field_75221_f = GuiConstants.INVISIBLE_LOCATION;
        }
        
        if (visible) {
            // With 4 visible rows there are 3 upper rows, so the hotbar y is yOffset + 3 *
            // SLOT_SIZE + gap.
            int rowsExceptLast = inventory.getVisibleRows() - 1;
            int index = 0;
            // Last row (hotbar)
            index = placeSlotsInRow(index, inventory.getColumns(), xOffset,
                    yOffset + GuiConstants.SLOT_SIZE * rowsExceptLast + GuiConstants.SPACE_BETWEEN_PLAYER_BAR_AND_INVENTORY);
            // Other rows
            int yOffset = this.yOffset;
            // Indices continue after the hotbar, and these rows start at the top offset.
            for (int rows = 0; rows < rowsExceptLast; rows++) {
                index = placeSlotsInRow(index, inventory.getColumns(), xOffset,
                        yOffset);
                yOffset += GuiConstants.SLOT_SIZE;

            }

        }
    }

}
