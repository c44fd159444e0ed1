// Stand-in for net.minecraft.entity.player.ServerPlayerEntity (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.LogicalSide;

import java.util.UUID;

public class ServerPlayerEntity extends PlayerEntity implements IContainerListener {
    public final MinecraftServer field_71133_b;
    public int field_71139_cq;
    private boolean field_193110_cw;
    /** The local client this player is connected from; null for a player without a client here. */
    public ClientPlayerEntity connectedClient;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return field_71133_b;
    }

    public boolean func_193105_t() {
        return field_193110_cw;
    }

    public void func_71117_bO() {
        field_71139_cq = field_71139_cq % 100 + 1;
    }

    @Override
    public void func_145747_a(ITextComponent component, UUID senderUUID) {
        // Chat goes straight to the connected client's player on the client side, or into
        // receivedChat when no client is connected, in place of the real chat packet.
        if (connectedClient != null) {
            ClientPlayerEntity client = connectedClient;
            standin.Game.onSide(LogicalSide.CLIENT, () -> client.func_145747_a(component, senderUUID));
        } else {
            receivedChat.add(component);
        }
    }

    @Override
    public void func_71053_j() {
        // The client's screen is closed by a direct call on the client side, where the real player
        // sends a close-window packet.
        if (connectedClient != null) {
            ClientPlayerEntity client = connectedClient;
            standin.Game.onSide(LogicalSide.CLIENT, client::func_175159_q);
        }
        func_71128_l();
    }

    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    public void func_71113_k() {
        if (connectedClient != null) {
            ClientPlayerEntity client = connectedClient;
            ItemStack held = field_71071_by.func_70445_o().func_77946_l();
            standin.Game.onSide(LogicalSide.CLIENT, () -> client.field_71071_by.func_70437_b(held));
        }
    }

    @Override
    public void func_71110_a(Container container, NonNullList<ItemStack> items) {
        if (connectedClient != null) {
            ClientPlayerEntity client = connectedClient;
            NonNullList<ItemStack> copies = NonNullList.func_191196_a();
            for (ItemStack stack : items) {
                copies.add(stack.func_77946_l());
            }
            standin.Game.onSide(LogicalSide.CLIENT, () -> {
                if (client.field_71070_bA.field_75152_c == container.field_75152_c) {
                    client.field_71070_bA.func_190896_a(copies);
                }
            });
            func_71113_k();
        }
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        if (connectedClient != null) {
            ClientPlayerEntity client = connectedClient;
            ItemStack copy = stack.func_77946_l();
            standin.Game.onSide(LogicalSide.CLIENT, () -> {
                if (client.field_71070_bA.field_75152_c == container.field_75152_c) {
                    client.field_71070_bA.func_75141_a(slot, copy);
                }
            });
        }
    }
}
