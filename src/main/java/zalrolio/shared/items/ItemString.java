/*
 * Makes a string icon item that keeps its value as the stack's name, stored with func_200302_a.
 */
package zalrolio.shared.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class ItemString extends ItemProgrammingIcon {
	public static final String DEFAULT_STRING = "";
	
	public ItemString(Properties properties) {
		super(properties);
	}
	
	public ItemStack create(String string) {
		ItemStack stack = new ItemStack(this);
		stack.func_200302_a(new StringTextComponent(string));
		
		return stack;
	}
	
	/**
	 * A stack that fails func_82837_s reads as DEFAULT_STRING, so this method never returns null.
	 */
	public String getString(ItemStack stack) {
		return stack.func_82837_s() ? stack.func_200301_q().getString() : DEFAULT_STRING;
	}
}
