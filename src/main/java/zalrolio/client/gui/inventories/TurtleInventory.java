/*
 * Inventory sized by GuiConstants' turtle column and row counts, whose createSlot makes a
 * TurtleSlot at the given index and position, backed by this inventory.
 */
package zalrolio.client.gui.inventories;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.container.slot.TurtleSlot;

import net.minecraft.inventory.container.Slot;

public class TurtleInventory extends Inventory {
    public TurtleInventory() {
        super(GuiConstants.TURTLE_INVENTORY_COLUMNS, GuiConstants.TURTLE_INVENTORY_ROWS);
    }

    @Override
    public Slot createSlot(int index, int xPosition, int yPosition) {
        return new TurtleSlot(this, index, xPosition, yPosition);
    }
}
