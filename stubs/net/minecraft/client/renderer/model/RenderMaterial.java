// Stand-in for net.minecraft.client.renderer.model.RenderMaterial (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

/**
 * Compares by identity, unlike vanilla, which equates materials with equal locations.
 */
public class RenderMaterial {
    private final ResourceLocation atlasLocation;
    private final ResourceLocation textureLocation;

    public RenderMaterial(ResourceLocation atlasLocation, ResourceLocation textureLocation) {
        this.atlasLocation = atlasLocation;
        this.textureLocation = textureLocation;
    }

    public ResourceLocation func_229310_a_() {
        return atlasLocation;
    }

    public ResourceLocation func_229313_b_() {
        return textureLocation;
    }
}
