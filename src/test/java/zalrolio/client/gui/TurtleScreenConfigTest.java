/*
 * Tests the config mode that opens when the player uses the turtle while holding redstone. There
 * the palette hands out icons without running out, and on close the grid contents are saved as
 * allowed amounts. Locks set on grid slots in config mode then hold during normal play. It also
 * checks that lock-state packets sent by the server change what the client lets the player do, and
 * that the client handlers refuse such packets when they come in the wrong direction.
 */
package zalrolio.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import standin.Game;
import standin.Screens;
import zalrolio.client.network.ClientPacketHandler;
import zalrolio.shared.network.NetworkManagerSC;
import zalrolio.shared.network.packet.SetInventoriesLockStatePacket;
import zalrolio.shared.network.packet.SetTurtleInventoryLockStatePacket;

/** J11 config mode, J12 locking from the server. */
class TurtleScreenConfigTest extends ScreenTestBase {

    private void openConfig() {
        game.give(0, "minecraft:redstone", 1);
        game.use(POS, null);
    }

    @Test
    void configSavesAllowedIconsIncludingLargeAmounts() {
        openConfig();
        // In config mode a palette click leaves the palette still showing one forward, and
        // clicking RUN fails with IllegalStateException.
        Screens.click(PALETTE, false, false);
        assertEquals("move_forward x1", describe(game.player.field_71070_bA.field_75151_b.get(PALETTE).func_75211_c()));
        Screens.click(GARBAGE, false, false);
        assertThrows(IllegalStateException.class, () -> Screens.click(RUN, false, false));
        // 130 shift-clicks fill the grid. On close the grid is emptied and saved as one entry with
        // amount 130.
        for (int i = 0; i < 130; i++) {
            Screens.click(PALETTE, false, true);
        }
        Screens.close();
        assertEquals("empty", describe(grid(0)));
        assertEquals(130, server().getProgrammingInventory().getCodeItemEntries().get(0).getAmount());

        game.reload();
        openConfig();
        // After a reload the client sees the full 130 too, and reopening config lays it out as 64
        // + 64 + 2 across three slots.
        assertEquals(130, clientTile().getInventoryManager().getProgrammingInventory().getCodeItemEntries().get(0).getAmount());
        assertEquals("move_forward x64", describe(grid(0)));
        assertEquals("move_forward x64", describe(grid(1)));
        assertEquals("move_forward x2", describe(grid(2)));
        assertEquals("move_forward x2", describe(clientGrid(2)));
    }

    @Test
    void lockedSlotsHoldOutsideConfigMode() {
        openConfig();
        Screens.click(PALETTE, false, true);
        Screens.click(PALETTE, false, true);
        Screens.click(CODING + 5, true, false);
        // Two clicks with the first flag on empty slot 5 leave no lock.
        Screens.click(CODING + 5, true, false);
        assertTrue(server().getCodingInventory().getLockedInventorySlotIds().isEmpty());
        // This click leaves both filled slots, 0 and 1, locked.
        Screens.click(CODING + 1, true, true);
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), server().getCodingInventory().getLockedInventorySlotIds());
        Screens.close();
        // The icons were configured by hand here, not through allow, so the expected amount is
        // recorded directly for assertPaletteCounts.
        allowed.put(MOVE_FORWARD, 2);
        game.give(0, "minecraft:dirt", 1);

        game.use(POS, null);
        Screens.click(PALETTE, false, false);
        Screens.click(CODING, false, false);
        Screens.click(PALETTE, false, false);
        Screens.click(CODING + 2, false, false);
        Screens.click(CODING, false, false);
        Screens.click(CODING, false, true);
        Screens.throwSlot(CODING);
        // Locked slot 0 keeps its one forward through the click, shift-click and throw aimed at
        // it, and the hand ends empty.
        assertEquals("move_forward x1", describe(grid(0)));
        assertEquals("empty", describe(held()));
        Screens.click(GARBAGE, false, false);
        assertEquals("move_forward x1", describe(grid(0)));
        assertEquals("empty", describe(grid(2)));
        assertPaletteCounts();
        Screens.close();

        openConfig();
        // Back in config mode, slot 0 shows the allowed total of 2, and the garbage click leaves
        // it empty.
        assertEquals("move_forward x2", describe(grid(0)));
        Screens.click(GARBAGE, false, false);
        assertEquals("empty", describe(grid(0)));
    }

    @Test
    void serverLocksInventoriesThroughBothPackets() {
        openWith(MOVE_FORWARD, 2);
        serverTile().setInventoriesLocked(true);
        // The server tile flag and the packet are both set, so server and client agree. The
        // palette click that follows takes nothing until the lock is lifted.
        Game.onSide(LogicalSide.SERVER, () -> NetworkManagerSC.sendPacketToPlayer(game.player, new SetInventoriesLockStatePacket(POS, true)));
        assertTrue(clientTile().getInventoriesLocked());
        Screens.click(PALETTE, false, false);
        assertEquals("empty", describe(held()));
        serverTile().setInventoriesLocked(false);
        Game.onSide(LogicalSide.SERVER, () -> NetworkManagerSC.sendPacketToPlayer(game.player, new SetInventoriesLockStatePacket(POS, false)));
        assertFalse(clientTile().getInventoriesLocked());
        Screens.click(PALETTE, false, false);
        assertEquals("move_forward x1", describe(held()));
        Screens.click(PALETTE, true, false);

        game.give(1, "minecraft:dirt", 3);
        serverTile().setTurtleInventoryLocked(true);
        Game.onSide(LogicalSide.SERVER, () -> NetworkManagerSC.sendPacketToPlayer(game.player, new SetTurtleInventoryLockStatePacket(POS, true)));
        assertTrue(clientTile().getTurtleInventoryLocked());
        Screens.click(TAB_INVENTORY, false, false);
        Screens.click(PLAYER + 1, false, false);
        // With the turtle inventory locked, the dirt taken from the player's slot cannot be
        // placed: it stays in hand and turtle slot 0 stays empty.
        Screens.click(TURTLE, false, false);
        assertEquals("dirt x3", describe(held()));
        assertEquals("empty", describe(server().getTurtleInventory().func_70301_a(0)));
    }

    @Test
    void lockPacketOnWrongSideIsRefused() {
        // The context claims the packet is going to the server, so the client-side handlers must
        // ignore it. Both flags stay false, and the packet is not marked handled.
        NetworkEvent.Context ctx = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, game.player);
        Game.onSide(LogicalSide.SERVER, () -> ClientPacketHandler.onSetInventoriesLockStatePacketReceived(new SetInventoriesLockStatePacket(POS, true), () -> ctx));
        Game.onSide(LogicalSide.SERVER, () -> ClientPacketHandler.onSetTurtleInventoryLockStatePacketReceived(new SetTurtleInventoryLockStatePacket(POS, true), () -> ctx));
        assertFalse(clientTile().getInventoriesLocked());
        assertFalse(clientTile().getTurtleInventoryLocked());
        assertFalse(ctx.getPacketHandled());
    }
}
