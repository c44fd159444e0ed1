// Stand-in for net.minecraft.client.renderer.RenderTypeLookup (Minecraft 1.16.5 with Forge 36), written for this project's calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;

public class RenderTypeLookup {
    /** The layer set per block (read by tests). */
    public static final Map<Block, RenderType> BLOCK_LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        BLOCK_LAYERS.put(block, type);
    }
}
