// Stand-in for net.minecraft.client.renderer.texture.AtlasTexture (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

public class AtlasTexture {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private static final ResourceLocation MISSING = new ResourceLocation("minecraft:missingno");
    private final ResourceLocation location;
    /** The sprites stitched in, by name: only those whose texture (assets/NS/textures/PATH.png) exists. */
    public final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    public AtlasTexture(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation func_229223_g_() {
        return location;
    }

    public TextureAtlasSprite func_195424_a(ResourceLocation name) {
        TextureAtlasSprite sprite = sprites.get(name);
        // A fresh missing sprite is made on every call, while the real atlas returns its one
        // stitched missing sprite, so comparing by identity differs.
        return sprite != null ? sprite : new TextureAtlasSprite(this, MISSING);
    }

    /** Host: stitch the sprites a TextureStitchEvent.Pre collected. */
    public void stitch(Set<ResourceLocation> names) {
        for (ResourceLocation name : names) {
            String path = "assets/" + name.func_110624_b() + "/textures/" + name.func_110623_a() + ".png";
            if (AtlasTexture.class.getClassLoader().getResource(path) != null) {
                sprites.put(name, new TextureAtlasSprite(this, name));
            }
        }
    }
}
