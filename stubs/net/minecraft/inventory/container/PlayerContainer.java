// Stand-in for net.minecraft.inventory.container.PlayerContainer (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;

public class PlayerContainer extends Container {
    public static final ResourceLocation field_226615_c_ = new ResourceLocation("textures/atlas/blocks.png");

    public PlayerContainer(PlayerInventory playerInventory, boolean localWorld, PlayerEntity player) {
        // Adds none of the real container's crafting, armor or inventory slots.
        super(null, 0);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }
}
