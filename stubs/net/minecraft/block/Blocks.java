// Stand-in for net.minecraft.block.Blocks (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds six of vanilla's blocks, each with fewer properties than vanilla gives it; air is a plain
 * Block here, where vanilla uses AirBlock.
 */
public class Blocks {
    public static final Block field_150350_a = register("air", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a)));
    public static final Block field_150348_b = register("stone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
    public static final Block field_150346_d = register("dirt", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200943_b(0.5F)));
    public static final Block field_150347_e = register("cobblestone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(2.0F, 6.0F)));
    public static final Block field_150357_h = register("bedrock", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F)));
    public static final Block field_150451_bX = register("redstone_block", new RedstoneBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(5.0F, 6.0F)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft", name));
        return block;
    }
}
