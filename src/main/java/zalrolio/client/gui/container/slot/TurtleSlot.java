package zalrolio.client.gui.container.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;

/**
 * Slot class reserved for special functionality of the SmartBrain Turtle
 * inventory slots.
 *
 */
// TODO Make abstract inventorySlot class for both PlayerSlot and TurtleSlot
// which handles the visibility etc.
public class TurtleSlot extends Slot {

    /**
     * Adds no behaviour to Slot; the slot managers set its position and visibility through the
     * slot coordinates.
     */
    public TurtleSlot(IInventory inventory, int index, int xPosition, int yPosition) {
        super(inventory, index, xPosition, yPosition);
    }

}
