/*
 * Follows one program's compile errors to where they show: the play button's image, the lore on
 * the offending icons, the printed screen and the terminal text. The grid is edited on the server
 * tile and recompiled by hand after each change. Lore is then read back from each stack's display
 * tag.
 */
package zalrolio.shared.turtle.core.code;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Screens;
import zalrolio.client.gui.inventories.CodingInventory;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.shared.turtle.block.TileTurtleSC;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CompileErrorDisplayTest {

    @Test // J6
    void compileErrorsShowOnTheRunButtonTheIconsAndTheTerminal() {
        // The slots are: 0 if, 1 '1', 2 '+', 3 '2', 4 empty, 5 move_forward, 6 end. The missing
        // then is reported on slot 5, the first filled slot after the gap.
        Turtle turtle = new Turtle().load("if 1 + 2 _ move_forward end");
        InventoryManager manager = turtle.tile.getInventoryManager();
        CodingInventory coding = manager.getCodingInventory();
        assertFalse(manager.getPlayButton().isShowingPrimaryImage());
        assertEquals(Arrays.asList("Expected Then here"), lore(coding.func_70301_a(5)));
        assertEquals(Collections.emptyList(), lore(coding.func_70301_a(1)));

        turtle.game.use(Turtle.POS, null);
        String screen = Screens.screen();
        assertTrue(screen.contains("zalrolio:button_stop") && screen.contains("zalrolio:move_forward x1 \"Move Forward\"; lore: Expected Then here"), screen);
        Container container = turtle.game.clientPlayer.field_71070_bA;
        // The terminal button is found by comparing each slot's inventory with the client tile's
        // button inventory, and that slot's number is clicked.
        IInventory terminalButton = ((TileTurtleSC) turtle.game.clientWorld.func_175625_s(Turtle.POS)).getInventoryManager().getTerminalButton();
        for (Slot slot : container.field_75151_b) {
            if (slot.field_75224_c == terminalButton) Screens.click(slot.field_75222_d, false, false);
        }
        screen = Screens.screen();
        assertTrue(screen.contains("The code has errors"), screen);

        // Filling the gap with then turns the error into a type error over 1 + 2 in slots 1 to 3.
        // Slot 5 loses its tag entirely rather than keeping an empty lore.
        coding.func_70299_a(4, Turtle.icon("then"));
        coding.compileCode();
        assertFalse(manager.getPlayButton().isShowingPrimaryImage());
        for (int i = 1; i <= 3; i++) assertEquals(Arrays.asList("Expected BOOLEAN but got INT"), lore(coding.func_70301_a(i)));
        assertNull(coding.func_70301_a(5).func_77978_p());

        // Swapping + for < makes the condition boolean. The program then compiles, the play button
        // shows its primary image and no icon keeps any lore.
        coding.func_70299_a(2, Turtle.icon("<"));
        coding.compileCode();
        assertTrue(manager.getPlayButton().isShowingPrimaryImage());
        for (int i = 0; i <= 6; i++) assertEquals(Collections.emptyList(), lore(coding.func_70301_a(i)));
    }

    /**
     * Lore lines are NBT strings (tag type 8) that hold JSON text components, parsed back to plain
     * text here. A stack without a display tag gives an empty list.
     */
    private static List<String> lore(ItemStack stack) {
        List<String> lore = new ArrayList<>();
        CompoundNBT display = stack.func_179543_a("display");
        if (display != null) {
            ListNBT list = display.func_150295_c("Lore", 8);
            for (int i = 0; i < list.size(); i++) lore.add(ITextComponent.Serializer.func_240643_a_(list.func_150307_f(i)).getString());
        }
        return lore;
    }
}
