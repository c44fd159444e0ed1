/*
 * Handles SetCodingSlotStackPacket on the server by writing the packet's stack into one coding
 * slot of a TurtleContainerSC. The handler runs on the network thread, checks the reception side,
 * marks the packet handled, and queues the slot change for the server thread. Each check on the
 * player's container, slot index, slot type and stack either passes or logs a warning with the
 * player's func_200200_C_ and leaves the slot unchanged.
 */
package zalrolio.server.network;

import zalrolio.client.gui.container.TurtleContainerSC;
import zalrolio.client.gui.container.slot.CodingSlot;
import zalrolio.shared.items.ItemProgrammingIcon;
import zalrolio.shared.network.packet.SetCodingSlotStackPacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPacketHandler {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void onSetCodingSlotStackPacketReceived(SetCodingSlotStackPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        final NetworkEvent.Context ctx = ctxSupplier.get();
        // A packet that arrives on the client side is dropped here, before any work is queued and
        // without being marked as handled.
        if (ctx.getDirection().getReceptionSide() != LogicalSide.SERVER) {
            LOGGER.warn(packet.getClass().getSimpleName() + " packet received on the wrong side: " + ctx.getDirection().getReceptionSide());
            return;
        }
        // The packet is marked handled at once, even though the checks and the slot write run
        // later inside the queued task.
        ctx.setPacketHandled(true);

        // The slot is changed on the server thread, not on the network thread that received
        // the packet.
        ctx.enqueueWork(() -> {
            // Ensure the player has a turtle container SC open and that the slot index is correct.
            final ServerPlayerEntity player = ctx.getSender();
            // Only a field_71070_bA that is a TurtleContainerSC is accepted, so the cast below
            // cannot fail.
            if (player.field_71070_bA instanceof TurtleContainerSC) {
                final int slotIndex = packet.slotIndex;
                final TurtleContainerSC turtleContainerSC = (TurtleContainerSC) player.field_71070_bA;
                // Both bounds are checked because the index comes straight from the packet; with
                // 40 slots, index 40 or -1 is rejected and logged.
                if (slotIndex >= 0 && slotIndex < turtleContainerSC.field_75151_b.size()) {
                    final Slot slot = turtleContainerSC.field_75151_b.get(slotIndex);
                    // Only CodingSlot instances may be written, so other slots in the same
                    // container cannot be set through this packet.
                    if (slot instanceof CodingSlot) {
                        // A null stack is logged; a stack that passes func_190926_b or holds an
                        // ItemProgrammingIcon is applied with func_75215_d; any other item is
                        // logged and refused.
                        if (packet.stack == null) {
                            LOGGER.warn("Received " + packet.getClass().getSimpleName() + " packet without an item stack. Player: " + player.func_200200_C_());
                        } else if (packet.stack.func_190926_b() || packet.stack.func_77973_b() instanceof ItemProgrammingIcon) {
                            slot.func_75215_d(packet.stack);
                        } else {
                            LOGGER.warn("Received " + packet.getClass().getSimpleName() + " packet, but item type is " + packet.stack.func_77973_b().getClass() + ". Player: " + player.func_200200_C_());
                        }
                    } else {
                        LOGGER.warn("Received " + packet.getClass().getSimpleName() + " packet, but slot type is " + slot.getClass() + ". Player: " + player.func_200200_C_());
                    }
                } else {
                    LOGGER.warn("Received " + packet.getClass().getSimpleName() + " packet, but slot index " + slotIndex + " is out of bounds. Player: " + player.func_200200_C_());
                }
            } else {
                LOGGER.warn("Received " + packet.getClass().getSimpleName() + " packet, but player does not have a turtle container open. Player: " + player.func_200200_C_());
            }
        });
    }
}
