// Stand-in for net.minecraft.client.renderer.model.ModelBakery (Minecraft 1.16.5 with Forge 36), written for this project's calls.
package net.minecraft.client.renderer.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.client.model.geometry.IModelGeometry;

/** Reads model JSON from the classpath (assets/NS/models/PATH.json); a model naming a "loader" gets its geometry from that loader. */
public class ModelBakery {
    private static final Gson GSON = new Gson();
    private static final JsonDeserializationContext CONTEXT = new JsonDeserializationContext() {
        @Override
        public <T> T deserialize(JsonElement json, Type type) {
            return GSON.fromJson(json, type);
        }
    };

    /**
     * This stub reads the JSON straight from the classpath and throws when the file is absent,
     * where the real bakery goes through the resource manager and falls back to the missing model.
     */
    public IUnbakedModel func_209597_a(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/models/" + location.func_110623_a() + ".json";
        InputStream in = ModelBakery.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Model not found: " + path);
        }
        JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> textures = new HashMap<>();
        if (json.has("textures")) {
            for (Entry<String, JsonElement> e : json.getAsJsonObject("textures").entrySet()) {
                textures.put(e.getKey(), e.getValue().getAsString());
            }
        }
        IModelGeometry<?> geometry = json.has("loader") ? ModelLoaderRegistry.getModel(new ResourceLocation(json.get("loader").getAsString()), CONTEXT, json) : null;
        return new BlockModel(location.toString(), textures, geometry);
    }
}
