// Stand-in for net.minecraft.inventory.IClearable (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.inventory;

public interface IClearable {
    void func_174888_l();
}
