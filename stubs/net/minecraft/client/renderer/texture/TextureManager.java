// Stand-in for net.minecraft.client.renderer.texture.TextureManager (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

/** Loads no textures: every texture bound is recorded, in order. */
public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    public void func_110577_a(ResourceLocation resource) {
        bound.add(resource);
    }
}
