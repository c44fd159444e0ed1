// Stand-in for net.minecraft.inventory.container.ClickType (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.inventory.container;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP,
    CLONE,
    THROW,
    QUICK_CRAFT,
    PICKUP_ALL
}
