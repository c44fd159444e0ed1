/*
 * Makes a comment icon item that keeps the comment text as the stack's name, stored with
 * func_200302_a. getComment reads it back only when func_82837_s holds and otherwise returns null.
 */
package zalrolio.shared.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class ItemComment extends ItemProgrammingIcon {
	public ItemComment(Properties properties) {
		super(properties);
	}
	
	public ItemStack create(String comment) {
		ItemStack stack = new ItemStack(this);
		stack.func_200302_a(new StringTextComponent(comment));
		
		return stack;
	}
	
	public String getComment(ItemStack stack) {
		return stack.func_82837_s() ? stack.func_200301_q().getString() : null;
	}
}
