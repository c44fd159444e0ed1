/*
 * Makes a number icon item that keeps its value as decimal text in the stack's name.
 */
package zalrolio.shared.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class ItemNumber extends ItemProgrammingIcon {
	public static final int DEFAULT_NUMBER = 1;
	
	public ItemNumber(Properties properties) {
		super(properties);
	}
	
	/**
	 * Writes the number as text, so 42 is stored as "42".
	 */
	public ItemStack create(int number) {
		ItemStack stack = new ItemStack(this, 1);
		stack.func_200302_a(new StringTextComponent(Integer.toString(number)));
		
		return stack;
	}
	
	/**
	 * A missing name or text that does not parse yields DEFAULT_NUMBER; "abc" gives 1, while "-5"
	 * gives -5.
	 */
	public int getNumber(ItemStack stack) {
		int number;
		
		if(stack.func_82837_s()) {
			String name = stack.func_200301_q().getString();
			try {
				number = Integer.parseInt(name);
			} catch (NumberFormatException e) {
				number = DEFAULT_NUMBER;
			}
		} else {
			number = DEFAULT_NUMBER;
		}
		
		return number;
	}
}
