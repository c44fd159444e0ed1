// Stand-in for net.minecraft.client.renderer.model.IModelTransform (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.model;

public interface IModelTransform {
}
