// Stand-in for net.minecraftforge.client.model.ModelLoader (Forge 36), written for this project's calls.
package net.minecraftforge.client.model;

import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class ModelLoader extends ModelBakery {
    public static Function<RenderMaterial, TextureAtlasSprite> defaultTextureGetter() {
        return m -> Minecraft.func_71410_x().func_209506_al().func_229356_a_(m.func_229310_a_()).func_195424_a(m.func_229313_b_());
    }
}
