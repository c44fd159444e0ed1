/*
 * A custom model loader. read turns a model JSON into a TurtleSCModel that holds only a tint
 * index. bake resolves the "body" texture to a sprite, builds one quad per direction from a fixed
 * box, and wraps them in Baked. getTextures names the same texture so that it is among the model's
 * materials before bake looks up its sprite. Baked hands its quads out only for a null side.
 */
package zalrolio.client.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IModelTransform;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.IModelConfiguration;
import net.minecraftforge.client.model.IModelLoader;
import net.minecraftforge.client.model.geometry.IModelGeometry;

/**
 * Loader zalrolio:turtle_sc: a model JSON naming it gives the turtle's body, a box textured with
 * its "body" texture on every face; "tintindex" (default -1, none) lets the item colour tint it.
 */
@OnlyIn(Dist.CLIENT)
public class TurtleSCModelLoader implements IModelLoader<TurtleSCModelLoader.TurtleSCModel>
{
    public static final TurtleSCModelLoader INSTANCE = new TurtleSCModelLoader();

    /**
     * The loader keeps no cache or state, so a resource reload has nothing to reset.
     */
    @Override
    public void func_195410_a(IResourceManager resourceManager)
    {
    }

    @Override
    public TurtleSCModel read(JsonDeserializationContext deserializationContext, JsonObject modelContents)
    {
        // A missing tintindex gives -1. A value that is not a number makes Gson's getAsInt throw,
        // so read fails for that model.
        return new TurtleSCModel(modelContents.has("tintindex") ? modelContents.get("tintindex").getAsInt() : -1);
    }

    public static class TurtleSCModel implements IModelGeometry<TurtleSCModel>
    {
        /** The turtle body in 1/16 block: from 2,2,2 to 14,14,13. */
        private static final float[] FROM = {2 / 16f, 2 / 16f, 2 / 16f};
        /**
         * Indexed by axis ordinal, with 0 for x, 1 for y and 2 for z. Only z stops short, at 13/16
         * instead of 14/16.
         */
        private static final float[] TO = {14 / 16f, 14 / 16f, 13 / 16f};
        /**
         * The same index goes on all six quads.
         */
        private final int tintIndex;

        public TurtleSCModel(int tintIndex)
        {
            this.tintIndex = tintIndex;
        }

        @Override
        public IBakedModel bake(IModelConfiguration owner, ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform modelTransform, ItemOverrideList overrides, ResourceLocation modelLocation)
        {
            // One sprite serves every face and is also the particle texture.
            TextureAtlasSprite sprite = spriteGetter.apply(owner.resolveTexture("body"));
            List<BakedQuad> quads = new ArrayList<>();
            for (Direction face : Direction.values())
            {
                // Faces come in Direction.values() order, one quad each, for six in total.
                quads.add(new BakedQuad(vertices(face), tintIndex, face, sprite, true));
            }
            return new Baked(modelLocation, quads, sprite, overrides);
        }

        @Override
        public Collection<RenderMaterial> getTextures(IModelConfiguration owner, Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors)
        {
            // Must name the same "body" texture that bake resolves, so the sprite it asks for is
            // among the model's textures.
            return Collections.singletonList(owner.resolveTexture("body"));
        }

        /** Four corners of the box's side facing face, 8 ints each (x, y, z, colour, u, v, light, normal). */
        private static int[] vertices(Direction face)
        {
            // The face's axis is the coordinate held fixed, and u and v are the other two axes in
            // cyclic order. For X (0), u is y and v is z; for Y, u is z and v is x; for Z, u is x
            // and v is y.
            int axis = face.func_176740_k().ordinal();
            int u = (axis + 1) % 3;
            int v = (axis + 2) % 3;
            // Exactly one of the three offsets is nonzero for a direction, so its sign alone picks
            // the high side (TO) or the low side (FROM). East gives +1 and uses TO, west gives -1
            // and uses FROM.
            boolean positive = face.func_82601_c() + face.func_96559_d() + face.func_82599_e() > 0;
            int[] data = new int[32];
            // The corners run (FROM,FROM), (TO,FROM), (TO,TO), (FROM,TO) in u and v, the same
            // order on every face.
            for (int i = 0; i < 4; i++)
            {
                float[] pos = new float[3];
                pos[axis] = positive ? TO[axis] : FROM[axis];
                pos[u] = i == 1 || i == 2 ? TO[u] : FROM[u];
                pos[v] = i >= 2 ? TO[v] : FROM[v];
                for (int c = 0; c < 3; c++)
                {
                    // Positions are stored as raw float bits in slots 0 to 2 of each 8-int vertex.
                    data[i * 8 + c] = Float.floatToRawIntBits(pos[c]);
                }
                // The colour slot is -1 for every vertex; slots 6 and 7 (light and normal) keep
                // the 0 the new array starts with.
                data[i * 8 + 3] = -1;
                // Texture u and v are the in-plane positions themselves. For example, a face
                // spanning 2/16 to 14/16 gets u from 0.125 to 0.875.
                data[i * 8 + 4] = Float.floatToRawIntBits(pos[u]);
                data[i * 8 + 5] = Float.floatToRawIntBits(pos[v]);
            }
            return data;
        }
    }

    /**
     * A baked model with a fixed list of quads and fixed flags. It ignores block state and random,
     * and its name comes from the location it was baked for.
     */
    public static class Baked implements IBakedModel
    {
        private final ResourceLocation location;
        private final List<BakedQuad> quads;
        private final TextureAtlasSprite particle;
        private final ItemOverrideList overrides;

        public Baked(ResourceLocation location, List<BakedQuad> quads, TextureAtlasSprite particle, ItemOverrideList overrides)
        {
            this.location = location;
            this.quads = quads;
            this.particle = particle;
            this.overrides = overrides;
        }

        @Override
        public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand)
        {
            // The same list object is returned on every call for a null side, so callers share it.
            // Any named side gets an empty list.
            return side == null ? quads : Collections.<BakedQuad>emptyList();
        }

        @Override
        public boolean func_177555_b()
        {
            return true;
        }

        @Override
        public boolean func_177556_c()
        {
            return true;
        }

        @Override
        public boolean func_230044_c_()
        {
            return true;
        }

        @Override
        public boolean func_188618_c()
        {
            return false;
        }

        @Override
        public TextureAtlasSprite func_177554_e()
        {
            // Returns the body sprite from bake.
            return particle;
        }

        @Override
        public ItemOverrideList func_188617_f()
        {
            // The overrides are passed through unchanged from bake.
            return overrides;
        }

        @Override
        public String toString()
        {
            // Prints the model location bake received.
            return location.toString();
        }
    }
}
