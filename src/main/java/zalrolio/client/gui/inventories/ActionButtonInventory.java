/*
 * Keeps one icon stack in a one-slot inventory: the constructor places it in slot 0, where
 * setImage and getImage replace and read it.
 */
package zalrolio.client.gui.inventories;

import net.minecraft.item.ItemStack;

public class ActionButtonInventory extends Inventory {
	////////////
	// fields //
	////////////

	protected ItemStack imageStack;


	////////////////////////
	// getters / setters //
	//////////////////////

	protected void setImage(ItemStack icon) {
		inventory[0] = icon;
	}
	protected ItemStack getImage() {
		return inventory[0];
	}

	////////////////
	// constructor //
	////////////////

	public ActionButtonInventory(ItemStack image) {
		super(1, 1);
		imageStack = image;
	    inventory[0] = imageStack;
	}

	@Override
	public int func_70297_j_() {
		// With a limit of 1, Inventory.func_70299_a trims any larger stack stored here down to 1.
		return 1;
	}
}
