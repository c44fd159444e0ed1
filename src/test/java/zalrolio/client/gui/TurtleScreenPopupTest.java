/*
 * Tests the popups that value icons open in the grid. Typed text takes effect on OK or Enter and
 * is set on both the client and server grid stacks. Escape or a click beside the popup cancels it,
 * and invalid text keeps it open. The block and item popups store a registry name and offer it
 * again when reopened, even among items of the same name. It also checks that the server ignores a
 * coding-slot packet that carries a non-icon stack. Input goes through Screens as key codes, typed
 * text and mouse positions.
 */
package zalrolio.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;
import standin.Screens;
import zalrolio.client.gui.container.TurtleGuiContainerSC;
import zalrolio.shared.items.ItemBlockName;
import zalrolio.shared.items.ItemItemName;
import zalrolio.shared.network.NetworkManagerSC;
import zalrolio.shared.network.packet.SetCodingSlotStackPacket;

/** J5: value icons get their value through the popups, on the client and on the server. */
class TurtleScreenPopupTest extends ScreenTestBase {
    private static final int BACKSPACE = 259, ENTER = 257, ESCAPE = 256, TAB = 258, ARROW_UP = 265;

    /**
     * A popup counts as open when its OK label appears in the screen text.
     */
    private boolean popupOpen() {
        return Screens.screen().contains(tr("gui.zalrolio:popup_ok"));
    }

    /**
     * This returns null when the stack carries no value.
     */
    private static String value(ItemStack stack) {
        return stack.func_82837_s() ? stack.func_200301_q().getString() : null;
    }

    @Test
    void numberPopupSetsValueOnBothSidesAndKeepsCount() {
        openWith(NUMBER, 3);
        Screens.click(PALETTE, false, false);
        Screens.click(PALETTE, false, false);
        // Two palette clicks carry two numbers; placing them opens the popup for the whole stack,
        // and the asserts check the count stays 2.
        Screens.click(CODING, false, false);
        assertTrue(popupOpen());
        Screens.key(BACKSPACE);
        Screens.type("12");
        // the popup's OK button: slot at (9, 27), popup 18 below it, content inset (3, 7), button 24 wide at content x 48
        Screens.mouse(gui()[0] + 9 + 3 + 48 + 12, gui()[1] + 27 + 18 + 7 + 9, false);
        assertFalse(popupOpen());
        assertEquals("12", value(clientGrid(0)));
        assertEquals("12", value(grid(0)));
        assertEquals(2, grid(0).func_190916_E());
        assertTrue(Screens.screen().contains("\"12\""));
    }

    @Test
    void invalidTextLocksOkAndEscapeCancels() {
        openWith(NUMBER, 1, VARIABLE, 1);
        Screens.click(PALETTE, false, true);
        Screens.key(BACKSPACE);
        // Enter with empty text leaves the popup open. Escape then closes only the popup and sets
        // no value.
        Screens.key(ENTER);
        assertTrue(popupOpen());
        Screens.key(ESCAPE);
        assertFalse(popupOpen());
        assertTrue(screenOpen() instanceof TurtleGuiContainerSC);
        assertEquals(null, value(grid(0)));
        assertEquals(null, value(clientGrid(0)));

        // PALETTE + 1 is VARIABLE, the second allowed id, as 40 follows 38.
        Screens.click(PALETTE + 1, false, true);
        Screens.key(BACKSPACE);
        Screens.type("1x");
        Screens.key(ENTER);
        assertTrue(popupOpen());
        Screens.key(BACKSPACE);
        Screens.key(BACKSPACE);
        Screens.type("x1");
        Screens.key(ENTER);
        // "1x" is refused and "x1" accepted, so a name may not start with a digit here.
        assertFalse(popupOpen());
        assertEquals("x1", value(grid(1)));
    }

    @Test
    void stringAndCommentPopups() {
        openWith(SAY, 1, COMMENT, 1, STRING, 1);
        // The allowed ids sort as SAY, COMMENT, STRING, so PALETTE + 2 is the string. Shift-clicks
        // fill the first empty grid slot, putting the string in 0 and the comment in 1.
        Screens.click(PALETTE + 2, false, true);
        Screens.type("hello world");
        Screens.key(ENTER);
        Screens.click(PALETTE + 1, false, true);
        Screens.type("note");
        Screens.outside(false); // a click beside the popup cancels it
        assertEquals("hello world", value(grid(0)));
        assertEquals(null, value(grid(1)));
        Screens.click(CODING + 1, false, false);
        // Two clicks pick the comment up and put it back, which opens its popup again.
        Screens.click(CODING + 1, false, false);
        Screens.type("note");
        Screens.key(ENTER);
        assertEquals("note", value(grid(1)));
        assertEquals("note", value(clientGrid(1)));
    }

    @Test
    void blockAndItemSelectionPopups() {
        openWith(BLOCK, 1, ITEM, 1);
        Screens.click(PALETTE, false, true);
        Screens.type("stone");
        Screens.key(ENTER);
        assertEquals("minecraft:stone", ItemBlockName.getBlockName(grid(0)));
        assertEquals("minecraft:stone", ItemBlockName.getBlockName(clientGrid(0)));

        Screens.click(PALETTE + 1, false, true);
        Screens.type("dirt");
        Screens.key(ENTER);
        assertEquals("minecraft:dirt", ItemItemName.getItemName(grid(1)));

        // reopening a value icon offers its value again; escape keeps it
        Screens.click(CODING, false, false);
        Screens.click(CODING, false, false);
        // The popup shows the block's display name, not its registry name.
        assertTrue(Screens.screen().contains(Blocks.field_150348_b.func_235333_g_().getString()));
        Screens.key(ESCAPE);
        assertEquals("minecraft:stone", ItemBlockName.getBlockName(grid(0)));
    }

    @Test
    void itemPopupKeepsItsItemAmongItemsOfTheSameName() {
        ResourceLocation twinName = new ResourceLocation("test", "redstone_twin");
        // The registry outlives a single test, so the item is registered only once.
        if (!ForgeRegistries.ITEMS.containsKey(twinName)) {
            // registered after redstone, under redstone's display name
            ForgeRegistries.ITEMS.register(new Item(new Item.Properties()) {
                @Override
                public String func_77658_a() {
                    return Items.field_151137_ax.func_77658_a();
                }
            }.setRegistryName(twinName));
        }
        openWith(ITEM, 1);
        Screens.click(PALETTE, false, true);
        Screens.type(Items.field_151137_ax.func_200296_o().getString());
        Screens.key(TAB);
        // Tab and up arrow pick among the matches for the shared name, and the stored name must be
        // redstone's, not the twin's.
        Screens.key(ARROW_UP);
        Screens.key(ENTER);
        assertEquals("minecraft:redstone", ItemItemName.getItemName(grid(0)));
        // reopened, the icon's own item stays selected
        Screens.click(CODING, false, false);
        Screens.click(CODING, false, false);
        Screens.key(ENTER);
        assertEquals("minecraft:redstone", ItemItemName.getItemName(grid(0)));
    }

    @Test
    void serverRefusesNonIconStackForCodingSlot() {
        openWith(NUMBER, 1);
        // A dirt stack sent for a coding slot leaves the grid empty. One sent for a palette slot
        // leaves the palette still showing one number.
        Game.onSide(LogicalSide.CLIENT, () -> NetworkManagerSC.sendPacketToServer(new SetCodingSlotStackPacket(CODING, new ItemStack(Blocks.field_150346_d))));
        assertEquals("empty", describe(grid(0)));
        Game.onSide(LogicalSide.CLIENT, () -> NetworkManagerSC.sendPacketToServer(new SetCodingSlotStackPacket(PALETTE, new ItemStack(Blocks.field_150346_d))));
        assertEquals("number x1", describe(game.player.field_71070_bA.field_75151_b.get(PALETTE).func_75211_c()));
    }
}
