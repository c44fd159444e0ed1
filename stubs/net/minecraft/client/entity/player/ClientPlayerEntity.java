// Stand-in for net.minecraft.client.entity.player.ClientPlayerEntity (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.LogicalSide;

import java.util.UUID;

public class ClientPlayerEntity extends PlayerEntity {
    /** The server-side player of this client's connection. */
    public ServerPlayerEntity connectedServer;

    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_145747_a(ITextComponent component, UUID senderUUID) {
        receivedChat.add(component);
    }

    @Override
    public void func_71053_j() {
        // Runs the server player's container close directly on the server side, where the real
        // client sends a close-window packet before closing its own side.
        if (connectedServer != null) {
            ServerPlayerEntity server = connectedServer;
            standin.Game.onSide(LogicalSide.SERVER, server::func_71128_l);
        }
        func_175159_q();
    }

    public void func_175159_q() {
        field_71071_by.func_70437_b(ItemStack.field_190927_a);
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
