// Stand-in for net.minecraft.inventory.container.IContainerListener (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Lacks the real interface's window-property update method.
 */
public interface IContainerListener {
    void func_71110_a(Container container, NonNullList<ItemStack> items);

    void func_71111_a(Container container, int slot, ItemStack stack);
}
