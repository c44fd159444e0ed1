// Stand-in host driver: the client's model, texture and colour setup, and drawing the world once, written for this project's calls.
package standin;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.SimpleModelTransform;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * What the client set up stays observable where the game keeps it: ModelLoaderRegistry.LOADERS,
 * the model manager's atlases (sprites stitched per atlas) and models, Minecraft's item colours,
 * RenderTypeLookup.BLOCK_LAYERS and TileEntityRendererDispatcher's renderers.
 */
public final class Rendering {
    /** The block atlas and one other, as the game stitches them. */
    static final ResourceLocation[] ATLASES = {PlayerContainer.field_226615_c_, new ResourceLocation("textures/atlas/signs.png")};

    private Rendering() {
    }

    public static void setup(IEventBus modBus) {
        ModelManager manager = Minecraft.func_71410_x().func_209506_al();
        modBus.post(new ModelRegistryEvent());
        for (ResourceLocation location : ATLASES) {
            AtlasTexture atlas = new AtlasTexture(location);
            Set<ResourceLocation> sprites = new LinkedHashSet<>();
            modBus.post(new TextureStitchEvent.Pre(atlas, sprites));
            atlas.stitch(sprites);
            manager.atlases.put(location, atlas);
        }
        ModelLoader loader = new ModelLoader();
        // Item models: the stand-in bakes those whose JSON names a loader.
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            ResourceLocation location = new ResourceLocation(id.func_110624_b(), "item/" + id.func_110623_a());
            if (namesLoader(location)) {
                IUnbakedModel model = loader.func_209597_a(location);
                model.func_225614_a_(loader::func_209597_a, new HashSet<>());
                manager.models.put(new ModelResourceLocation(id, "inventory"), model.func_225613_a_(loader, ModelLoader.defaultTextureGetter(), SimpleModelTransform.IDENTITY, location));
            }
        }
        modBus.post(new ModelBakeEvent(manager, manager.models, loader));
        modBus.post(new ColorHandlerEvent.Item(Minecraft.func_71410_x().getItemColors()));
    }

    private static boolean namesLoader(ResourceLocation model) {
        String path = "assets/" + model.func_110624_b() + "/models/" + model.func_110623_a() + ".json";
        InputStream in = Rendering.class.getClassLoader().getResourceAsStream(path);
        return in != null && new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().has("loader");
    }

    /** The client draws every block entity of the client world once; one line per block entity drawn. */
    public static String render() {
        return Game.onSide(LogicalSide.CLIENT, () -> {
            StringBuilder out = new StringBuilder();
            for (TileEntity tile : new ArrayList<>(Game.current().clientWorld.getLoadedTileEntities())) {
                BlockPos pos = tile.func_174877_v();
                Recorder recorder = new Recorder();
                MatrixStack stack = new MatrixStack();
                stack.func_227861_a_(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                // The partial tick is fixed at 0, whereas the game passes the current frame's
                // partial tick.
                TileEntityRendererDispatcher.field_147556_a.func_228850_a_(tile, 0.0F, stack, recorder);
                if (!recorder.quads.isEmpty()) {
                    out.append(ForgeRegistries.TILE_ENTITIES.getKey(tile.func_200662_C())).append(" at ").append(pos.func_177958_n()).append(' ')
                            .append(pos.func_177956_o()).append(' ').append(pos.func_177952_p()).append(": ").append(recorder).append('\n');
                }
            }
            return out.toString();
        });
    }

    /** A buffer that records the quads added to it. */
    private static final class Recorder implements IRenderTypeBuffer, IVertexBuilder {
        private final Set<String> layers = new LinkedHashSet<>();
        private final List<BakedQuad> quads = new ArrayList<>();
        private final Set<String> sprites = new LinkedHashSet<>();
        private final Set<String> colours = new LinkedHashSet<>();
        private String front = "?";

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            layers.add(type.toString());
            return this;
        }

        @Override
        public void func_227889_a_(MatrixStack.Entry entry, BakedQuad quad, float red, float green, float blue, int light, int overlay) {
            quads.add(quad);
            sprites.add(quad.func_187508_a().toString());
            colours.add(String.format("#%02x%02x%02x", Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255)));
            if (quad.func_178210_d() == Direction.NORTH) {
                Vector4f normal = new Vector4f(0, 0, -1, 0);
                normal.func_229372_a_(entry.func_227870_a_());
                front = nearest(normal.func_195910_a(), normal.func_195913_b(), normal.func_195914_c());
            }
        }

        private static String nearest(float x, float y, float z) {
            Direction best = Direction.NORTH;
            float bestDot = -2;
            for (Direction d : Direction.values()) {
                float dot = d.func_82601_c() * x + d.func_96559_d() * y + d.func_82599_e() * z;
                if (dot > bestDot) {
                    bestDot = dot;
                    best = d;
                }
            }
            return best.toString();
        }

        private String model() {
            for (Map.Entry<ResourceLocation, IBakedModel> e : Minecraft.func_71410_x().func_209506_al().models.entrySet()) {
                if (!quads.isEmpty() && e.getValue().func_200117_a(null, null, new Random()).contains(quads.get(0))) {
                    return e.getKey() + " (" + e.getValue() + ")";
                }
            }
            return "no registered model";
        }

        @Override
        public String toString() {
            return "drew " + model() + ", " + quads.size() + " quads, layer " + String.join(",", layers) + ", sprite " + String.join(",", sprites)
                    + ", front " + front + ", colour " + String.join(",", colours);
        }
    }
}
