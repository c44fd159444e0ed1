// Stand-in for net.minecraftforge.client.model.ModelLoaderRegistry (Forge 36), written for this project's calls.
package net.minecraftforge.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.geometry.IModelGeometry;

public class ModelLoaderRegistry {
    /** The registered loaders by id. */
    public static final Map<ResourceLocation, IModelLoader<?>> LOADERS = new HashMap<>();

    /**
     * Only stores the loader; the real registry also adds it as a resource reload listener.
     */
    public static void registerLoader(ResourceLocation id, IModelLoader<?> loader) {
        LOADERS.put(id, loader);
    }

    public static IModelGeometry<?> getModel(ResourceLocation loaderId, JsonDeserializationContext context, JsonObject data) {
        IModelLoader<?> loader = LOADERS.get(loaderId);
        if (loader == null) {
            throw new IllegalStateException("Model loader '" + loaderId + "' not found. Registered loaders: " + LOADERS.keySet());
        }
        return loader.read(context, data);
    }
}
