package zalrolio.client.gui.container.slot;

import zalrolio.shared.items.ItemProgrammingIcon;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot class for a coding slots. Ensures that only empty slots and programming
 * items (aka icons) are put into these slots.
 *
 */
public class CodingSlot extends Slot {

	public CodingSlot(IInventory inventory, int index, int xPosition, int yPosition) {
		super(inventory, index, xPosition, yPosition);
	}

	/**
	 * Determine if this slot can contain the ItemStack passed as argument
	 */
	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Accepts a stack that passes the func_190926_b check, and otherwise only a stack whose
		// item is an ItemProgrammingIcon; any other item is refused.
		return stack.func_190926_b() || stack.func_77973_b() instanceof ItemProgrammingIcon;
	}

	@Override
	public ItemStack func_75209_a(int amount) {
		// The superclass result is kept so that func_75218_e runs after the removal; the removed
		// stack is returned unchanged.
		ItemStack ret = super.func_75209_a(amount);
		func_75218_e();
		return ret;
	}

}
