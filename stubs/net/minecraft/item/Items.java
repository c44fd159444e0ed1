// Stand-in for net.minecraft.item.Items (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register(Blocks.field_150350_a);
    public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));

    static {
        register(Blocks.field_150348_b);
        register(Blocks.field_150346_d);
        register(Blocks.field_150347_e);
        register(Blocks.field_150357_h);
        register(Blocks.field_150451_bX);
    }

    private static Item register(Block block) {
        // Unlike the real registration, never adds to Item's block map, so looking up any block
        // gives air.
        return register(block.getRegistryName().func_110623_a(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", name));
        return item;
    }
}
