// Stand-in for net.minecraft.client.renderer.model.ModelManager (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

public class ModelManager {
    /** The baked models by location (the map ModelBakeEvent hands out). */
    public final Map<ResourceLocation, IBakedModel> models = new HashMap<>();
    /** The stitched atlases by location. */
    public final Map<ResourceLocation, AtlasTexture> atlases = new HashMap<>();

    /**
     * An unknown location gives null here, unlike the real manager, which returns its missing
     * model.
     */
    public IBakedModel func_174953_a(ModelResourceLocation location) {
        return models.get(location);
    }

    public AtlasTexture func_229356_a_(ResourceLocation location) {
        return atlases.get(location);
    }
}
