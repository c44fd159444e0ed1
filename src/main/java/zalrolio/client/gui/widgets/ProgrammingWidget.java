/*
 * Connects the scrolling interface to the programming grid. The grid's height grows with the
 * number of leading filled slots in the programming inventory, recounted during background
 * drawing. Offsets become rows for ProgrammingInventory.scrollToRow. The widget never reports a
 * top offset of its own.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;
import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.client.gui.inventories.ProgrammingInventory;

public class ProgrammingWidget extends WidgetImage implements ScrollableContent {
    private final InventoryManager inventoryManager;
    /**
     * Caches the last filled slot of the leading run; -1 means none has been found yet. Comparing
     * against it avoids a full recount every frame.
     */
    private int lastNonEmptyItemStackIndex = -1;
    private int numRows = GuiConstants.PROGRAMMING_INVENTORY_ROWS;

    public ProgrammingWidget(int xOffset, int yOffset, int width, int height, InventoryManager inventoryManager){
        super(SCGlobal.PROGRAMMING_GRID_TEXTURE, xOffset, yOffset, width, height);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        super.drawGuiContainerBackgroundLayer(matrixStack, mouseX, mouseY);

        updateInventoryItemCount();
    }

    /**
     * A recount happens only when the cache looks stale: nothing was cached and slot 0 is now
     * filled, or the cached slot has emptied, or the slot after it has filled. For example, with 8
     * columns and 20 filled slots, ceil(20 / 8) = 3 rows, which never drops below
     * PROGRAMMING_INVENTORY_ROWS.
     */
    private void updateInventoryItemCount() {
        ProgrammingInventory inv = inventoryManager.getProgrammingInventory();
        if((lastNonEmptyItemStackIndex == -1 && !inv.func_70301_a(0).func_190926_b()) ||
           (lastNonEmptyItemStackIndex >= 0 && (inv.func_70301_a(lastNonEmptyItemStackIndex).func_190926_b() ||
             (inv.func_70302_i_() > lastNonEmptyItemStackIndex + 1 && !inv.func_70301_a(lastNonEmptyItemStackIndex+1).func_190926_b())))) {
            int totalNonEmptyItems = inv.countLeadingNonEmptyInventoryItems();
            lastNonEmptyItemStackIndex = totalNonEmptyItems - 1;
            numRows = Math.max(GuiConstants.PROGRAMMING_INVENTORY_ROWS, (int)Math.ceil((float)totalNonEmptyItems / inv.getColumns()));
        }
    }

    @Override
    public int getContentHeight()
    {
        return numRows * GuiConstants.SLOT_SIZE;
    }

    @Override
    public int getVisibleContentHeight()
    {
        return GuiConstants.PROGRAMMING_INVENTORY_HEIGHT;
    }

    @Override
    public int getScrollHeightStep()
    {
        return GuiConstants.SLOT_SIZE;
    }

    /**
     * Integer division snaps the view to whole rows before passing them to the inventory.
     */
    @Override
    public void onScrollTopOffsetChanged(int topOffset) {
        int row = topOffset / getScrollHeightStep();
        inventoryManager.getProgrammingInventory().scrollToRow(row);
    }

    @Override
    public int getScrollTopOffset()
    {
        return -1; //keep the scroll offset
    }
}
