/*
 * Provides an Item subclass that adds no behaviour of its own.
 */
package zalrolio.shared.items;

import net.minecraft.item.Item;

public class ItemGuiButton extends Item {
	public ItemGuiButton(Properties properties) {
		super(properties);
	}
}
