// Stand-in for net.minecraft.item.BlockItem (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.item;

import net.minecraft.block.Block;

/**
 * Has none of vanilla's placement logic.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block func_179223_d() {
        return block;
    }

    @Override
    public String func_77658_a() {
        return block.func_149739_a();
    }
}
