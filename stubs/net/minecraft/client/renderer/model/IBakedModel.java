// Stand-in for net.minecraft.client.renderer.model.IBakedModel (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

/**
 * Does not extend Forge's baked-model extension interface, unlike the real one.
 */
public interface IBakedModel {
    List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand);

    boolean func_177555_b();

    boolean func_177556_c();

    boolean func_230044_c_();

    boolean func_188618_c();

    TextureAtlasSprite func_177554_e();

    ItemOverrideList func_188617_f();
}
