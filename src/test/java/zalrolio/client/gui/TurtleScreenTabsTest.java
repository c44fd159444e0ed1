/*
 * Drives the turtle screen through its terminal, inventory and programming tabs, and checks what
 * becomes visible after clicks, wheel notches, arrow keys and scrollbar presses. Two readers judge
 * the result. shown looks at a slot's y position in the client's open container, and shows
 * searches the printed screen for a drawn text. Each test opens the turtle first, through openWith
 * or game.use. Most tests then fill the grid by clicking palette slots with the last flag set,
 * which appends one icon per click.
 */
package zalrolio.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.fml.LogicalSide;
import standin.Game;
import standin.Screens;

/** J9 terminal tab, J10 inventory tab, J17 scrolling of grid, palette and terminal. */
class TurtleScreenTabsTest extends ScreenTestBase {
    /**
     * GLFW key codes for the down and up arrows.
     */
    private static final int ARROW_DOWN = 264, ARROW_UP = 265;

    /**
     * A slot counts as visible when its y position is below 500, so these checks rely on hidden
     * slots being placed at y 500 or more. The read runs on the client side, against the local
     * player's open container.
     */
    private boolean shown(int slot) {
        return Game.onSide(LogicalSide.CLIENT, () -> Minecraft.func_71410_x().field_71439_g.field_71070_bA.field_75151_b.get(slot).field_75221_f < 500);
    }

    /** A text drawn starting with this, as the screen print lists them ("  X,Y text"). */
    private static boolean shows(String text) {
        return Pattern.compile("\n  -?\\d+,-?\\d+ " + Pattern.quote(text)).matcher(Screens.screen()).find();
    }

    @Test
    void terminalShowsProgramErrorOrNothing() {
        openWith(MOVE_FORWARD, 1, TURN_RIGHT, 1, REPEAT, 1);
        Screens.click(TAB_TERMINAL, false, false);
        // With an empty grid the terminal shows the no-code text instead of numbered lines.
        assertTrue(Screens.screen().contains(tr("gui.zalrolio:no_code_written")));
        Screens.click(TAB_PROGRAMMING, false, false);
        Screens.click(PALETTE, false, true);
        Screens.click(PALETTE + 1, false, true);
        Screens.click(TAB_TERMINAL, false, false);
        // Two appended icons give exactly two numbered lines.
        assertTrue(shows("1. "));
        assertTrue(shows("2. "));
        assertFalse(shows("3. "));
        Screens.click(TAB_PROGRAMMING, false, false);
        // Appending repeat after the two statements leaves a program that does not compile, so the
        // terminal switches to the compile-error text.
        Screens.click(PALETTE + 2, false, true);
        Screens.click(TAB_TERMINAL, false, false);
        assertTrue(Screens.screen().contains(tr("gui.zalrolio:compile_error_in_code")));
    }

    @Test
    void terminalScrollsByWheelArrowsAndScrollbar() {
        openWith(MOVE_FORWARD, 16);
        for (int i = 0; i < 16; i++) {
            Screens.click(PALETTE, false, true);
        }
        Screens.click(TAB_TERMINAL, false, false);
        double x = gui()[0] + 100, y = gui()[1] + 80;
        assertTrue(shows("1. "));
        assertFalse(shows("13. "));
        Screens.scroll(x, y, -1);
        assertFalse(shows("1. "));
        assertTrue(shows("13. "));
        Screens.key(ARROW_DOWN);
        assertTrue(shows("14. "));
        Screens.mouse(gui()[0] + 8 + 220 + 4, gui()[1] + 26 + 2, false); // the scrollbar's up button
        assertFalse(shows("14. "));
        Screens.key(ARROW_UP);
        assertTrue(shows("1. "));
    }

    @Test
    void inventoryTabMovesItemsBetweenPlayerAndTurtle() {
        game.give(0, "minecraft:dirt", 5);
        game.use(POS, null);
        Screens.click(TAB_INVENTORY, false, false);
        assertTrue(shows("15"));
        // Picks up the five dirt that give put in player slot 0 and puts them all into turtle slot
        // 3.
        Screens.click(PLAYER, false, false);
        Screens.click(TURTLE + 3, false, false);
        // Read through both the container's turtle inventory and the tile's own inventory, so the
        // move has to reach both.
        assertEquals("dirt x5", describe(server().getTurtleInventory().func_70301_a(3)));
        assertEquals("dirt x5", describe(serverTile().getAccess().getInventory().func_70301_a(3)));
        // A right-click takes half the stack rounded up: of 5, 3 are held and 2 stay in slot 3,
        // and the 3 then land in player slot 4.
        Screens.click(TURTLE + 3, true, false);
        Screens.click(PLAYER + 4, false, false);
        assertEquals("dirt x2", describe(server().getTurtleInventory().func_70301_a(3)));
        assertEquals("dirt x3", describe(game.player.field_71071_by.func_70301_a(4)));
        assertEquals("empty", describe(game.player.field_71071_by.func_70301_a(0)));
    }

    @Test
    void gridScrollsByWheelAndFollowsAppendedIcons() {
        openWith(MOVE_FORWARD, 60);
        double x = gui()[0] + 80, y = gui()[1] + 89;
        // One notch scrolls the grid one row: CODING leaves the view and CODING + 8 enters it, so
        // rows are 8 slots wide.
        Screens.scroll(x, y, -1);
        assertFalse(shown(CODING));
        assertTrue(shown(CODING + 8));
        Screens.key(ARROW_UP);
        assertTrue(shown(CODING));
        // the scrollbar's slider, drawn at the top, grabbed and moved 2 px down: less than a row
        Screens.screen();
        double sliderX = gui()[0] + 8 + 144 + 4, sliderY = gui()[1] + 26 + 20;
        // Press, a 2 px drag and release go straight to the client's open screen, in that order. A
        // 2 px move is less than a row, so the first row must stay in view.
        Game.onSide(LogicalSide.CLIENT, () -> {
            Screen screen = Minecraft.func_71410_x().field_71462_r;
            screen.func_231044_a_(sliderX, sliderY, 0);
            screen.func_231045_a_(sliderX, sliderY + 2, 0, 0, 2);
            screen.func_231048_c_(sliderX, sliderY + 2, 0);
        });
        assertTrue(shown(CODING));
        // Appending 60 icons fills slots 0 to 59, past the visible rows; the grid follows the
        // newest icon, so slot 59 is in view and the first row is not.
        for (int i = 0; i < 60; i++) {
            Screens.click(PALETTE, false, true);
        }
        assertTrue(shown(CODING + 59));
        assertFalse(shown(CODING));
    }

    @Test
    void paletteScrollsByWheelArrowsAndScrollbar() {
        game.give(0, "minecraft:redstone", 1);
        game.use(POS, null);
        double x = gui()[0] + 206, y = gui()[1] + 89;
        assertFalse(shown(PALETTE + 28));
        // One notch brings palette slot 28 into view and hides slot 0.
        Screens.scroll(x, y, -1);
        assertTrue(shown(PALETTE + 28));
        assertFalse(shown(PALETTE));
        Screens.key(ARROW_UP);
        assertTrue(shown(PALETTE));
        Screens.mouse(gui()[0] + 170 + 72 + 4, gui()[1] + 26 + 126 - 2, false); // the scrollbar's down button
        assertFalse(shown(PALETTE));
        assertTrue(shown(PALETTE + 28));
    }
}
