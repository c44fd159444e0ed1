// Stand-in for net.minecraft.client.renderer.color.IItemColor (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
