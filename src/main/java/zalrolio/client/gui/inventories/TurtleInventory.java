package zalrolio.client.gui.inventories;

import zalrolio.client.gui.container.slot.TurtleSlot;

import net.minecraft.inventory.container.Slot;

public class TurtleInventory extends Inventory {
    public TurtleInventory() {
        super(4, 4);
    }

    @Override
    public Slot createSlot(int index, int xPosition, int yPosition) {
        return new TurtleSlot(this, index, xPosition, yPosition);
    }
}
