/*
 * Connects the scrolling interface to the coding grid. Content spans CODING_INVENTORY_TOTAL_ROWS
 * slot-high rows, one scroll step is one slot, and offsets turn into rows for CodingInventory.
 */
package zalrolio.client.gui.widgets;

import zalrolio.SCGlobal;
import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.inventories.CodingInventory;

public class CodingWidget extends WidgetImage implements ScrollableContent {
    private final CodingInventory codingInventory;

    public CodingWidget(int xOffset, int yOffset, int width, int height, CodingInventory codingInventory){
        super(SCGlobal.CODING_GRID_TEXTURE, xOffset, yOffset, width, height);
        this.codingInventory = codingInventory;
    }

    @Override
    public int getContentHeight()
    {
        return GuiConstants.SLOT_SIZE * GuiConstants.CODING_INVENTORY_TOTAL_ROWS;
    }

    @Override
    public int getVisibleContentHeight()
    {
        return GuiConstants.CODING_INVENTORY_HEIGHT;
    }

    @Override
    public int getScrollHeightStep()
    {
        return GuiConstants.SLOT_SIZE;
    }

    /**
     * Integer division drops any part-row, so the view always snaps to a whole row. For example,
     * if SLOT_SIZE were 18, an offset of 40 would give row 2.
     */
    @Override
    public void onScrollTopOffsetChanged(int topOffset) {
        int row = topOffset / getScrollHeightStep();
        codingInventory.scrollToRow(row);
    }

    /**
     * The offset is rebuilt from the slot manager's row, so it always lands on a whole step.
     */
    @Override
    public int getScrollTopOffset()
    {
        return codingInventory.getCodingInventorySlotManager().getSlotRowScrollOffset()*getScrollHeightStep();
    }
}
