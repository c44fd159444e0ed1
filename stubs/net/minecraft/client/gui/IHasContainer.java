// Stand-in for net.minecraft.client.gui.IHasContainer (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.gui;

import net.minecraft.inventory.container.Container;

public interface IHasContainer<T extends Container> {
    T func_212873_a_();
}
