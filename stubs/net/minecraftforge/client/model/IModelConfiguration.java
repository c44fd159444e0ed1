// Stand-in for net.minecraftforge.client.model.IModelConfiguration (Forge 36), written for this project's calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.RenderMaterial;

public interface IModelConfiguration {
    String getModelName();

    RenderMaterial resolveTexture(String name);
}
