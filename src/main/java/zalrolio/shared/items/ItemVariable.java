/*
 * Makes a variable icon item that keeps the variable name as the stack's name, stored with
 * func_200302_a.
 */
package zalrolio.shared.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class ItemVariable extends ItemProgrammingIcon {
	public static final String DEFAULT_NAME = "x";
	
	public ItemVariable(Properties properties) {
		super(properties);
	}
	
	public ItemStack create(String name) {
		ItemStack stack = new ItemStack(this);
		stack.func_200302_a(new StringTextComponent(name));
		
		return stack;
	}
	
	/**
	 * A stack that fails func_82837_s is read as the variable "x", so this method never returns
	 * null.
	 */
	public String getName(ItemStack stack) {
		return stack.func_82837_s() ? stack.func_200301_q().getString() : DEFAULT_NAME;
	}
}
