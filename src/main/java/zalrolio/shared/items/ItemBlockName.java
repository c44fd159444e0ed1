/*
 * Makes an icon item that names a block. create stores the block's registry name as
 * "namespace:path" under the "blockName" tag. getBlock resolves that text back through
 * Registry.field_212618_g, and func_200295_i uses the result for the displayed name. getBlockName
 * returns the raw stored text without a lookup.
 */
package zalrolio.shared.items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;

public class ItemBlockName extends ItemProgrammingIcon {
	public static final Block DEFAULT_BLOCK = null;
	
	public ItemBlockName(Properties properties) {
		super(properties);
	}
	
	/**
	 * A null block gives a one-item stack with no tag, which getBlock and getBlockName then read
	 * as null.
	 */
	public ItemStack create(Block block) {
		ItemStack stack = new ItemStack(this, 1);
		
		if(block != null) {
			CompoundNBT compound = new CompoundNBT();
			String name = block.getRegistryName().func_110624_b() + ":" + block.getRegistryName().func_110623_a();
			if(name != null) {
				compound.func_74778_a("blockName", name);
			}
			
			stack.func_77982_d(compound);
		}
		
		return stack;
	}
	
	/**
	 * Returns null when there is no tag or no "blockName" key; otherwise the registry lookup
	 * decides the result.
	 */
	private static Block getBlock(ItemStack stack) {
		CompoundNBT compound = stack.func_77978_p();
		
		if(compound != null && compound.func_74764_b("blockName")) {
			String blockName = compound.func_74779_i("blockName");
			return Registry.field_212618_g.func_82594_a(new ResourceLocation(blockName));
		} else {
			return null;
		}
	}
	
	public static String getBlockName(ItemStack stack) {
		CompoundNBT compound = stack.func_77978_p();
		
		if(compound != null && compound.func_74764_b("blockName")) {
			return compound.func_74779_i("blockName");
		} else {
			return null;
		}
	}
	
	/**
	 * A stack whose block resolves shows that block's func_235333_g_ text; an untagged stack falls
	 * back to the name from the superclass.
	 */
	@Override
	public ITextComponent func_200295_i(ItemStack stack) {
		Block block = getBlock(stack);
		
		if(block != null) {
			return block.func_235333_g_();
		} else {
			return super.func_200295_i(stack);
		}
	}
}
