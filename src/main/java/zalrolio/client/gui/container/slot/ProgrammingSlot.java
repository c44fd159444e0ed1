/*
 * Plain Slot over a given inventory index and position, except that its func_75214_a override
 * returns false for every stack.
 */
package zalrolio.client.gui.container.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot class for the palette of programming icons. Icons are only taken from
 * it; nothing can be put in by hand.
 *
 */
public class ProgrammingSlot extends Slot {

    public ProgrammingSlot(IInventory inventory, int index, int xPosition, int yPosition) {
        super(inventory, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
