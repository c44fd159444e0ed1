/*
 * Opens the turtle screen as the local player and checks the programming tab: who may open it, and
 * how icons move between palette, coding grid, cursor and garbage slot. It also checks what the
 * tab, close and run buttons do. Clicks go through Screens.click on container slot numbers with
 * two flags. Results are read from the server's grid and, once, from the client's copy. Nearly
 * every step ends with assertPaletteCounts, so each move is checked right after it happens.
 */
package zalrolio.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import standin.Screens;
import zalrolio.client.gui.container.TurtleGuiContainerSC;
import zalrolio.shared.turtle.core.code.ProgramState;

/** J3 open the turtle, J4 write a program, and the screen's buttons. */
class TurtleScreenTest extends ScreenTestBase {

    @Test
    void opensOnProgrammingTabAndRefusesSecondPlayer() {
        game.use(POS, null);
        assertTrue(screenOpen() instanceof TurtleGuiContainerSC);
        String screen = Screens.screen();
        assertTrue(screen.contains(tr("gui.zalrolio:writing_code")), screen);
        assertTrue(screen.contains(tr("gui.zalrolio:given_items")), screen);

        // A second player who uses the same turtle gets a chat message instead of a screen, and
        // the first player's screen stays open.
        ServerPlayerEntity bob = game.join("Bob");
        game.use(POS, bob);
        assertTrue(game.chat(bob).contains(tr("message.zalrolio.turtle_already_opened_by_other_player")), game.chat(bob).toString());
        assertTrue(screenOpen() instanceof TurtleGuiContainerSC);
    }

    @Test
    void writesProgramWithPaletteCountsKept() {
        openWith(MOVE_FORWARD, 3, TURN_RIGHT, 2, REPEAT, 1, DO, 1, END, 1, NUMBER, 1);
        // palette order follows the icon ids: 0 moveForward, 1 turnRight, 2 repeat, 3 do, 4 end, 5 number
        Screens.click(PALETTE, false, false);
        // Each plain click on a palette slot adds one icon to the cursor, so two clicks hold two.
        Screens.click(PALETTE, false, false);
        assertEquals("move_forward x2", describe(held()));
        assertPaletteCounts();
        // Dragging two held icons across two empty grid slots leaves one in each.
        Screens.drag(false, CODING, CODING + 1);
        assertEquals("move_forward x1", describe(grid(0)));
        assertEquals("move_forward x1", describe(grid(1)));
        assertPaletteCounts();
        // Throwing from a grid slot empties it.
        Screens.throwSlot(CODING + 1);
        assertEquals("empty", describe(grid(1)));
        assertPaletteCounts();
        Screens.click(PALETTE + 1, false, false);
        // Letting go of a held icon outside the window leaves the cursor empty.
        Screens.outside(false);
        assertEquals("empty", describe(held()));
        assertPaletteCounts();

        // Each appended statement starts a new 8-slot row, and a body is indented one slot. With
        // move_forward already in slot 0, repeat, number and do fill 8 to 10, move_forward goes to
        // 17 (row 2, one slot in) and end goes to 24 (row 3).
        Screens.click(PALETTE + 2, false, true);
        Screens.click(PALETTE + 5, false, true);
        // 256 is GLFW's Escape key code.
        Screens.key(256); // the number popup: keep the default
        Screens.click(PALETTE + 3, false, true);
        Screens.click(PALETTE, false, true);
        Screens.click(PALETTE + 4, false, true);
        assertEquals("repeat x1", describe(grid(8)));
        assertEquals("number x1", describe(grid(9)));
        assertEquals("do x1", describe(grid(10)));
        assertEquals("move_forward x1", describe(grid(17)));
        assertEquals("end x1", describe(grid(24)));
        // The client's copy of slot 17 must match the server's, so the placement has been synced.
        assertEquals(describe(grid(17)), describe(clientGrid(17)));
        assertPaletteCounts();

        // Clicking garbage with nothing held clears all 160 grid slots.
        Screens.click(GARBAGE, false, false);
        for (int i = 0; i < 160; i++) {
            assertEquals("empty", describe(grid(i)), "grid slot " + i);
        }
        assertPaletteCounts();
    }

    @Test
    void rightClicksMoveOneIconEach() {
        openWith(MOVE_FORWARD, 5);
        // Three clicks hold three; a right-click on an empty grid slot places one and keeps two.
        Screens.click(PALETTE, false, false);
        Screens.click(PALETTE, false, false);
        Screens.click(PALETTE, false, false);
        Screens.click(CODING, true, false);
        assertEquals("move_forward x1", describe(grid(0)));
        assertEquals("move_forward x2", describe(held()));
        assertPaletteCounts();
        // Right-clicking the palette while holding icons returns one of them to it.
        Screens.click(PALETTE, true, false);
        assertEquals("move_forward x1", describe(held()));
        assertPaletteCounts();
        // The last held icon joins the one already in slot 0, making two.
        Screens.click(CODING, false, false);
        assertEquals("move_forward x2", describe(grid(0)));
        assertPaletteCounts();
        // This click picks the pair back up; the right-click outside then lets go of one, leaving
        // one held.
        Screens.click(CODING, false, false);
        Screens.outside(true);
        assertEquals("move_forward x1", describe(held()));
        assertPaletteCounts();
        // Right-clicking garbage with one held discards it.
        Screens.click(GARBAGE, true, false);
        assertEquals("empty", describe(held()));
        assertPaletteCounts();
        Screens.click(PALETTE, false, false);
        Screens.click(CODING + 3, false, false);
        // A click with the last flag set on a filled grid slot empties it.
        Screens.click(CODING + 3, false, true);
        assertEquals("empty", describe(grid(3)));
        assertPaletteCounts();
    }

    @Test
    void infiniteIconsNeverRunOut() {
        allow(MOVE_FORWARD, 1);
        serverTile().getInventoryManager().getProgrammingInventory().setHasInfiniteCodeItems(true);
        game.use(POS, null);
        Screens.click(PALETTE, false, true);
        Screens.click(PALETTE, false, true);
        assertEquals("move_forward x1", describe(grid(0)));
        assertEquals("move_forward x1", describe(grid(1)));
        // After two were placed, the palette slot still holds its one icon.
        assertEquals("move_forward x1", describe(game.player.field_71070_bA.field_75151_b.get(PALETTE).func_75211_c()));
    }

    @Test
    void tabButtonsSwitchAndCloseButtonCloses() {
        openWith(MOVE_FORWARD, 1);
        Screens.click(TAB_INVENTORY, false, false);
        String screen = Screens.screen();
        assertTrue(screen.contains(tr("gui.zalrolio:inventories")), screen);
        assertTrue(screen.contains(tr("gui.zalrolio:robot_inventory")), screen);
        Screens.click(TAB_TERMINAL, false, false);
        assertTrue(Screens.screen().contains(tr("gui.zalrolio:written_code")));
        Screens.click(TAB_PROGRAMMING, false, false);
        assertTrue(Screens.screen().contains(tr("gui.zalrolio:writing_code")));
        Screens.click(CLOSE, false, false);
        assertNull(screenOpen());
    }

    @Test
    void runButtonRunsOnlyCompilingProgramAndCloses() {
        openWith(REPEAT, 1, MOVE_FORWARD, 1);
        // With move_forward and repeat allowed, the palette lists only those two in id order, so
        // repeat sits at PALETTE + 1.
        Screens.click(PALETTE + 1, false, true); // repeat alone does not compile
        Screens.click(RUN, false, false);
        // A program that fails to compile keeps the screen open and the executor out of RUNNING.
        assertTrue(screenOpen() instanceof TurtleGuiContainerSC);
        assertTrue(serverTile().getExecutor().getState() != ProgramState.RUNNING);

        // The flagged click on grid slot 0 removes the lone repeat before move_forward is
        // appended.
        Screens.click(CODING, false, true);
        Screens.click(PALETTE, false, true);
        Screens.click(RUN, false, false);
        assertNull(screenOpen());
        assertEquals(ProgramState.RUNNING, serverTile().getExecutor().getState());
    }
}
