// Stand-in for net.minecraft.client.renderer.model.BlockModel (Minecraft 1.16.5 with Forge 36), written for this project's calls.
package net.minecraft.client.renderer.model;

import com.mojang.datafixers.util.Pair;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelConfiguration;
import net.minecraftforge.client.model.geometry.IModelGeometry;

/** A model JSON as read: its textures and, when it names a loader, the loader's geometry (which bakes it; it is its own owner). */
public class BlockModel implements IUnbakedModel, IModelConfiguration {
    public String field_178317_b;
    private final Map<String, String> textures;
    private final IModelGeometry<?> geometry;

    public BlockModel(String name, Map<String, String> textures, IModelGeometry<?> geometry) {
        this.field_178317_b = name;
        this.textures = textures;
        this.geometry = geometry;
    }

    @Override
    public String getModelName() {
        return field_178317_b;
    }

    @Override
    public RenderMaterial resolveTexture(String name) {
        String texture = textures.get(name);
        while (texture != null && texture.startsWith("#")) {
            texture = textures.get(texture.substring(1));
        }
        return new RenderMaterial(AtlasTexture.field_110575_b, new ResourceLocation(texture == null ? "minecraft:missingno" : texture));
    }

    @Override
    public Collection<RenderMaterial> func_225614_a_(Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors) {
        return geometry().getTextures(this, modelGetter, missingTextureErrors);
    }

    @Override
    public IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location) {
        return geometry().bake(this, bakery, spriteGetter, transform, ItemOverrideList.field_188022_a, location);
    }

    private IModelGeometry<?> geometry() {
        if (geometry == null) {
            // Unlike the real BlockModel, which bakes its own elements when no loader is named,
            // this stub throws for any model without a loader geometry.
            throw new IllegalStateException("The stand-in bakes only models that name a loader: " + field_178317_b);
        }
        return geometry;
    }
}
