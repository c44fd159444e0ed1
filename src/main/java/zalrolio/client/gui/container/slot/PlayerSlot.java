package zalrolio.client.gui.container.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;

/**
 * Slot class reserved for special functionality of the player inventory slots
 *
 */
public class PlayerSlot extends Slot {

    /**
     * Adds no behaviour to Slot; the separate type only marks player inventory slots.
     */
    public PlayerSlot(IInventory inventory, int index, int xPosition, int yPosition) {
        super(inventory, index, xPosition, yPosition);
    }

}
