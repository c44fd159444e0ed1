/*
 * Provides shared setup and helpers for turtle screen tests. Before each test, a new Game places a
 * turtle at POS facing north, and tests then act on the open container by slot number, as a player
 * would. allow configures the palette by opening the turtle while holding redstone and
 * shift-clicking palette slots into the grid; it records the totals in allowed. openWith then
 * opens the turtle again normally. assertPaletteCounts compares the palette shown with allowed,
 * minus the copies in the server grid and in hand.
 */
package zalrolio.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.LogicalSide;
import standin.Game;
import standin.Screens;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.shared.items.ItemProgrammingIcon;
import zalrolio.shared.turtle.block.TileTurtleSC;

/** A placed turtle and the container slot numbers of its screen, as a player reaches them. */
abstract class ScreenTestBase {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * These are the first container indexes of each section; the gaps give 16 turtle, 36 player,
     * 160 coding and 76 palette slots.
     */
    static final int TURTLE = 0, PLAYER = 16, CODING = 52, PALETTE = 212;
    static final int CLOSE = 288, GARBAGE = 289, RUN = 290, TAB_PROGRAMMING = 291, TAB_INVENTORY = 292, TAB_TERMINAL = 293;
    /**
     * These are icon ids. While configuring, palette slot PALETTE + id holds that icon. Later, the
     * palette lists only the allowed icons in id order, so PALETTE + n is the n-th allowed id.
     */
    static final int MOVE_FORWARD = 0, TURN_RIGHT = 3, SAY = 24, COMMENT = 25, REPEAT = 27, DO = 31, END = 37,
            NUMBER = 38, STRING = 39, VARIABLE = 40, INSPECT = 50, BLOCK = 54, ITEM = 55, EQUAL_TO = 64;

    Game game;
    /** Icon id -> allowed amount, as configured by {@link #allow}. */
    final Map<Integer, Integer> allowed = new LinkedHashMap<>();

    @BeforeEach
    void placeTurtle() {
        game = Game.start();
        game.place(POS, Direction.NORTH, false);
    }

    /** As the teacher: open holding redstone, shift-click each icon into the grid amount times, close. */
    void allow(int... idAmountPairs) {
        game.give(0, "minecraft:redstone", 1);
        game.use(POS, null);
        for (int i = 0; i < idAmountPairs.length; i += 2) {
            scrollPaletteTo(idAmountPairs[i]);
            for (int n = 0; n < idAmountPairs[i + 1]; n++) {
                Screens.click(PALETTE + idAmountPairs[i], false, true);
            }
            // merge adds amounts, so an id that repeats in one call or across calls adds up.
            allowed.merge(idAmountPairs[i], idAmountPairs[i + 1], Integer::sum);
        }
        Screens.close();
        game.give(0, "minecraft:dirt", 1);
    }

    /** Configures the icons, then opens the turtle as a player. */
    void openWith(int... idAmountPairs) {
        allow(idAmountPairs);
        game.use(POS, null);
    }

    /** Wheel over the palette: to the top, then down until the row of palette index i is the lowest shown. */
    void scrollPaletteTo(int i) {
        // This point, offset from the screen's corner, lies over the palette, where the wheel
        // scrolls it.
        double x = gui()[0] + 206, y = gui()[1] + 89;
        // Twenty upward steps reach the top from any position. Then i / 4 - 6 steps go down, with
        // four icons per row. For id 55 that is row 13 and 7 steps down. Ids below 28 need no
        // steps.
        for (int n = 0; n < 20; n++) {
            Screens.scroll(x, y, 1);
        }
        for (int n = 0; n < i / 4 - 6; n++) {
            Screens.scroll(x, y, -1);
        }
    }

    /** guiLeft, guiTop of the open screen. */
    int[] gui() {
        // The cast throws ClassCastException if the open screen is not a container screen.
        ContainerScreen<?> screen = (ContainerScreen<?>) screenOpen();
        return new int[] {screen.getGuiLeft(), screen.getGuiTop()};
    }

    TileTurtleSC serverTile() {
        return (TileTurtleSC) game.serverWorld.func_175625_s(POS);
    }

    TileTurtleSC clientTile() {
        return (TileTurtleSC) game.clientWorld.func_175625_s(POS);
    }

    InventoryManager server() {
        return serverTile().getInventoryManager();
    }

    ItemStack grid(int i) {
        return server().getCodingInventory().func_70301_a(i);
    }

    ItemStack clientGrid(int i) {
        return clientTile().getInventoryManager().getCodingInventory().func_70301_a(i);
    }

    ItemStack held() {
        return game.player.field_71071_by.func_70445_o();
    }

    static String describe(ItemStack stack) {
        // The text is the registry path and count, such as "move_forward x1", or "empty" for an
        // empty stack.
        return stack.func_190926_b() ? "empty" : stack.func_77973_b().getRegistryName().func_110623_a() + " x" + stack.func_190916_E();
    }

    Screen screenOpen() {
        // The open screen is client state, so it is read on the client side.
        return Game.onSide(LogicalSide.CLIENT, () -> Minecraft.func_71410_x().field_71462_r);
    }

    static String tr(String key) {
        return I18n.func_135052_a(key);
    }

    /** The palette shows, for every allowed icon, the allowed amount minus the copies in the grid and in hand. */
    void assertPaletteCounts() {
        ProgrammingIconRetriever icons = server().getProgrammingInventory().getProgrammingIconRetriever();
        int slot = 0;
        for (Map.Entry<Integer, Integer> entry : new TreeMap<>(allowed).entrySet()) {
            int used = 0;
            for (int i = 0; i < 160; i++) {
                used += count(grid(i), entry.getKey(), icons);
            }
            used += count(held(), entry.getKey(), icons);
            ItemStack shown = game.player.field_71070_bA.field_75151_b.get(PALETTE + slot++).func_75211_c();
            // For example, with 2 allowed, one copy in grid slot 0 and none in hand, the palette
            // must show 1. An empty palette slot counts as 0.
            assertEquals(entry.getValue() - used, shown.func_190926_b() ? 0 : shown.func_190916_E(), "palette count of icon " + entry.getKey());
        }
    }

    private static int count(ItemStack stack, int id, ProgrammingIconRetriever icons) {
        // Only programming icons whose id matches count; any other stack adds 0.
        return !stack.func_190926_b() && stack.func_77973_b() instanceof ItemProgrammingIcon
                && icons.getProgrammingIconId((ItemProgrammingIcon) stack.func_77973_b()) == id ? stack.func_190916_E() : 0;
    }
}
