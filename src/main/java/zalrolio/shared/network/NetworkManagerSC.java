/*
 * Sets up and holds the mod's one SimpleChannel. onCommonSetup creates the channel and registers
 * the three packet types with their handlers. The two send methods use the channel, so they need
 * onCommonSetup to have run first.
 */
package zalrolio.shared.network;

import zalrolio.SCGlobal;
import zalrolio.client.network.ClientPacketHandler;
import zalrolio.server.network.ServerPacketHandler;
import zalrolio.shared.network.packet.SetCodingSlotStackPacket;
import zalrolio.shared.network.packet.SetInventoriesLockStatePacket;
import zalrolio.shared.network.packet.SetTurtleInventoryLockStatePacket;

import java.util.Optional;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public abstract class NetworkManagerSC {

    /**
     * With a private constructor on an abstract class, the type cannot be instantiated and serves
     * only as static members.
     */
    private NetworkManagerSC() {
    }

    /**
     * This field is set only in onCommonSetup; before that it is null, and either send method
     * would throw NullPointerException.
     */
    private static SimpleChannel channel;

    private static final String CHANNEL_ID = "ccsc";
    private static final String NETWORK_PROTOCOL_VERSION = "1";

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Each side accepts the other only if its protocol string equals "1" exactly, so a peer
        // with a different version is rejected.
        channel = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(SCGlobal.MOD_ID, CHANNEL_ID),
                () -> NETWORK_PROTOCOL_VERSION,
                protocolVersion -> NETWORK_PROTOCOL_VERSION.equals(protocolVersion),
                protocolVersion -> NETWORK_PROTOCOL_VERSION.equals(protocolVersion)
        );

        // Ids go up in the order of registration, giving 0, 1 and 2. Reordering or inserting
        // registrations changes the ids, and both sides must agree.
        int packetId = 0;
        // The first two packets are allowed only from server to client.
        channel.registerMessage(packetId++, SetTurtleInventoryLockStatePacket.class,
                SetTurtleInventoryLockStatePacket::write, SetTurtleInventoryLockStatePacket::read,
                ClientPacketHandler::onSetTurtleInventoryLockStatePacketReceived, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        
        channel.registerMessage(packetId++, SetInventoriesLockStatePacket.class,
                SetInventoriesLockStatePacket::write, SetInventoriesLockStatePacket::read,
                ClientPacketHandler::onSetInventoriesLockStatePacketReceived, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        
        // Only this packet travels from client to server.
        channel.registerMessage(packetId++, SetCodingSlotStackPacket.class,
                SetCodingSlotStackPacket::write, SetCodingSlotStackPacket::read,
                ServerPacketHandler::onSetCodingSlotStackPacketReceived, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        
    }

    /**
     * Exists only in the client build, since only a client sends to the server.
     */
    @OnlyIn(Dist.CLIENT)
    public static <MSG> void sendPacketToServer(MSG packet) {
        channel.sendToServer(packet);
    }

    public static <MSG> void sendPacketToPlayer(ServerPlayerEntity player, MSG packet) {
        // PacketDistributor.PLAYER sends the packet to that one player only.
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
