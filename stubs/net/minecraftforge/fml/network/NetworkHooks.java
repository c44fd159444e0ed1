// Stand-in for net.minecraftforge.fml.network.NetworkHooks (Forge 36), written for this project's calls.
package net.minecraftforge.fml.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.LogicalSide;

import java.util.function.Consumer;

public class NetworkHooks {
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier) {
        openGui(player, containerSupplier, buf -> { });
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
        openGui(player, containerSupplier, buf -> buf.func_179255_a(pos));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        if (player.field_71070_bA != player.field_71069_bz) {
            player.func_71053_j();
        }
        player.func_71117_bO();
        int windowId = player.field_71139_cq;
        PacketBuffer extraData = new PacketBuffer();
        extraDataWriter.accept(extraData);
        extraData.readerIndex(0);
        Container container = containerSupplier.createMenu(windowId, player.field_71071_by, player);
        if (container == null) {
            return;
        }
        ContainerType<?> type = container.func_216957_a();
        ITextComponent title = containerSupplier.func_145748_c_();
        // Forge sends an open-container packet to the client and posts PlayerContainerEvent.Open.
        // This stub does neither. When connectedClient is set, it builds the client container and
        // screen itself. If createMenu returns null, it returns without opening anything.
        ClientPlayerEntity client = player.connectedClient;
        if (client != null) {
            standin.Game.onSide(LogicalSide.CLIENT, () -> {
                Minecraft mc = Minecraft.func_71410_x();
                ScreenManager.getScreenFactory((ContainerType) type, mc, windowId, title).ifPresent(factory -> {
                    Container clientContainer = type.create(windowId, client.field_71071_by, extraData);
                    Screen screen = ((ScreenManager.IScreenFactory) factory).create(clientContainer, client.field_71071_by, title);
                    client.field_71070_bA = ((IHasContainer<?>) screen).func_212873_a_();
                    mc.func_147108_a(screen);
                });
            });
        }
        player.field_71070_bA = container;
        container.func_75132_a(player);
    }
}
