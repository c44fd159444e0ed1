// Stand-in for net.minecraft.item.Item (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;

import java.util.HashMap;
import java.util.Map;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<>();

    private final int maxStackSize;
    private String translationKey;

    public Item(Item.Properties properties) {
        // Reads only the stack limit, while the real constructor also takes max damage, group,
        // rarity, food and container item.
        this.maxStackSize = properties.maxStackSize;
    }

    public static int func_150891_b(Item item) {
        return item == null ? 0 : ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getID(item);
    }

    public static Item func_150899_d(int id) {
        return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getValue(id);
    }

    public static Item func_150898_a(Block block) {
        Item air = Items.field_190931_a;
        Item item = field_179220_a.get(block);
        return item != null ? item : air;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    protected String func_200294_m() {
        if (translationKey == null) {
            translationKey = "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a().replace('/', '.');
        }
        return translationKey;
    }

    public String func_77658_a() {
        return func_200294_m();
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public ITextComponent func_200296_o() {
        return new TranslationTextComponent(func_77658_a());
    }

    public ITextComponent func_200295_i(ItemStack stack) {
        return new TranslationTextComponent(func_77667_c(stack));
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    @Override
    public Class<Item> getRegistryType() {
        return Item.class;
    }

    @Override
    public String toString() {
        return getRegistryName() == null ? super.toString() : getRegistryName().func_110623_a();
    }

    public static class Properties {
        /**
         * Has no setters, so every stub item keeps a limit of 64, while real Properties can lower
         * it.
         */
        private int maxStackSize = 64;
    }
}
