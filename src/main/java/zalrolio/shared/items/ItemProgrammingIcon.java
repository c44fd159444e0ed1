package zalrolio.shared.items;

import net.minecraft.item.Item;

/**
 * {@link ItemProgrammingIcon} is an item that is used as an icon for the visual programming language.
*/
public class ItemProgrammingIcon extends Item {
	/**
	 * Subclasses are the only non-empty stacks ServerPacketHandler lets into a CodingSlot.
	 */
	public ItemProgrammingIcon(Properties properties) {
		super(properties);
	}
}
