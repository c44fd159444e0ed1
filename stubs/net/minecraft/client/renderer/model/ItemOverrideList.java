// Stand-in for net.minecraft.client.renderer.model.ItemOverrideList (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.model;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList();
}
