/*
 * Applies two lock-state packets on the client. Each handler asks getClientTurtle for the turtle:
 * it rejects packets received on a non-client side, marks the packet handled, and reads the tile
 * entity at the packet's position from the client world. The handler changes a lock flag only when
 * a turtle comes back, and every failure is just logged as a warning.
 */
package zalrolio.client.network;

import zalrolio.shared.network.packet.SetInventoriesLockStatePacket;
import zalrolio.shared.network.packet.SetTurtleInventoryLockStatePacket;
import zalrolio.shared.turtle.block.TileTurtleSC;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientPacketHandler {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Sets the turtle inventory lock flag of the client's turtle at the packet's position.
     */
    public static void onSetTurtleInventoryLockStatePacketReceived(SetTurtleInventoryLockStatePacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        TileTurtleSC tileTurtleSC = getClientTurtle(packet, packet.turtlePos, ctxSupplier.get());
        if (tileTurtleSC != null) {
            // Only the turtle-inventory flag changes here; the flag for all inventories is set by
            // the other packet.
            tileTurtleSC.setTurtleInventoryLocked(packet.locked);
        }
    }

    /**
     * Sets the lock flag of all inventories of the client's turtle at the packet's position.
     */
    public static void onSetInventoriesLockStatePacketReceived(SetInventoriesLockStatePacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        TileTurtleSC tileTurtleSC = getClientTurtle(packet, packet.turtlePos, ctxSupplier.get());
        if (tileTurtleSC != null) {
            // Sets one flag covering all of the turtle's inventories, not each inventory
            // separately.
            tileTurtleSC.setInventoriesLocked(packet.locked);
        }
    }

    /**
     * Refuses (logs and returns null) a packet that arrived on the wrong side or names a position
     * without a turtle.
     */
    private static TileTurtleSC getClientTurtle(Object packet, BlockPos turtlePos, NetworkEvent.Context ctx) {
        // A packet received on the wrong side returns before setPacketHandled, so it is never
        // marked handled.
        if (ctx.getDirection().getReceptionSide() != LogicalSide.CLIENT) {
            LOGGER.warn(packet.getClass().getSimpleName() + " packet received on the wrong side: " + ctx.getDirection().getReceptionSide());
            return null;
        }
        // The packet is marked handled before the lookup, so a position without a turtle still
        // counts as handled; only the warning shows the failure.
        ctx.setPacketHandled(true);

        TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(turtlePos);
        // A missing tile entity, or one of another type, fails this test and leads to null.
        if (tileEntity instanceof TileTurtleSC) {
            return (TileTurtleSC) tileEntity;
        }
        LOGGER.warn("Received " + packet.getClass().getSimpleName() + " packet, but there is no turtle at " + turtlePos);
        return null;
    }
}
