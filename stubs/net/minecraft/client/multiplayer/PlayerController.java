// Stand-in for net.minecraft.client.multiplayer.PlayerController (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.LogicalSide;
import standin.Game;

public class PlayerController {
    /**
     * Runs the click on the player's open container (client), then, as the click packet would, on the
     * server player's open container with that window id, and sends the server's changes back.
     */
    public ItemStack func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, PlayerEntity player) {
        Container client = player.field_71070_bA;
        ItemStack result = Game.onSide(LogicalSide.CLIENT, () -> client.func_184996_a(slotId, mouseButton, type, player));
        ServerPlayerEntity serverPlayer = Game.current().player;
        Game.onSide(LogicalSide.SERVER, () -> {
            Container server = serverPlayer.field_71070_bA;
            if (server.field_75152_c == windowId && server.func_75145_c(serverPlayer)) {
                server.func_184996_a(slotId, mouseButton, type, serverPlayer);
                server.func_75142_b();
            }
        });
        return result;
    }
}
