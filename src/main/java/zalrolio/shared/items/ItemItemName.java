/*
 * Makes an icon item that names another item. create stores the item's registry name as
 * "namespace:path" under the "itemName" tag. getItem resolves that text back through
 * Registry.field_212630_s, and func_200295_i turns the result into the displayed name. getItemName
 * returns the raw stored text without a lookup.
 */
package zalrolio.shared.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ItemItemName extends ItemProgrammingIcon {
	public static final Item DEFAULT_ITEM = null;
	
	public ItemItemName(Properties properties) {
		super(properties);
	}
	
	/**
	 * A null item gives a one-item stack with no tag, so both getters return null for it.
	 */
	public ItemStack create(Item item) {
		ItemStack stack = new ItemStack(this, 1);
		
		if(item != null) {
			CompoundNBT compound = new CompoundNBT();
			String name = item.getRegistryName().func_110624_b() + ":" + item.getRegistryName().func_110623_a();
			if(name != null) {
				compound.func_74778_a("itemName", name);
			}
			
			stack.func_77982_d(compound);
		}
		
		return stack;
	}
	
	/**
	 * Returns null when there is no tag or no "itemName" key; otherwise the result comes from the
	 * registry lookup on the stored "namespace:path".
	 */
	private static Item getItem(ItemStack stack) {
		CompoundNBT compound = stack.func_77978_p();
		
		if(compound != null && compound.func_74764_b("itemName")) {
			String itemName = compound.func_74779_i("itemName");
			return Registry.field_212630_s.func_82594_a(new ResourceLocation(itemName));
		} else {
			return null;
		}
	}
	
	public static String getItemName(ItemStack stack) {
		CompoundNBT compound = stack.func_77978_p();
		
		if(compound != null && compound.func_74764_b("itemName")) {
			return compound.func_74779_i("itemName");
		} else {
			return null;
		}
	}
	
	/**
	 * A resolved item is shown as a TranslationTextComponent built from its func_77658_a key; an
	 * untagged stack falls back to the superclass name.
	 */
	@Override
	public ITextComponent func_200295_i(ItemStack stack) {
		Item item = getItem(stack);
		
		if(item != null) {
			return new TranslationTextComponent(item.func_77658_a());
		} else {
			return super.func_200295_i(stack);
		}
	}
}
