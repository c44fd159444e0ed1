// Stand-in for net.minecraft.resources.IResourceManager (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.resources;

/** No resource packs here: resources come from the classpath. */
public interface IResourceManager {
}
