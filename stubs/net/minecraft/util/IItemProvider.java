// Stand-in for net.minecraft.util.IItemProvider (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item func_199767_j();
}
