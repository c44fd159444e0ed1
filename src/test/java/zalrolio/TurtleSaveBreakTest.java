/*
 * Checks that a turtle's whole state survives a world reload, that a program running at save time
 * resumes at its counter, and that breaking a turtle drops it with its contents. It also holds
 * static helpers that other tests import. turtle looks up the server tile, program fills coding
 * slots, and icon wraps an item. Each test starts a fresh Game, places a turtle, and drives time
 * with tick and saving with reload.
 */
package zalrolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import dan200.computercraft.api.turtle.TurtleSide;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import standin.Game;
import zalrolio.client.gui.inventories.CodingInventory;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.client.gui.inventories.config.CodeItemEntry;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemTurtleSC;
import zalrolio.shared.turtle.block.TileTurtleSC;
import zalrolio.shared.turtle.core.code.ProgramState;

/** J13 save and load, J14 break the turtle. */
class TurtleSaveBreakTest {

    /**
     * An empty position gives null, which tests assert to prove a turturtle never got there.
     */
    static TileTurtleSC turtle(Game game, BlockPos pos) {
        return (TileTurtleSC) game.serverWorld.func_175625_s(pos);
    }

    /**
     * Only slots 0 to code.length - 1 are written; any later slots keep what they held.
     */
    static void program(TileTurtleSC tile, ItemStack... code) {
        CodingInventory coding = tile.getInventoryManager().getCodingInventory();
        for (int i = 0; i < code.length; i++) {
            coding.func_70299_a(i, code[i]);
        }
    }

    static ItemStack icon(net.minecraft.item.Item item) {
        return new ItemStack(item);
    }

    @Test
    void reloadKeepsEverythingAndARunningProgramGoesOnFromItsCounter() {
        Game game = Game.start();
        BlockPos pos = new BlockPos(0, 64, 0);
        game.place(pos, Direction.NORTH, false);
        TileTurtleSC tile = turtle(game, pos);
        tile.getTileData().func_74778_a("owner", "Ann");
        tile.getTileData().func_74768_a("visits", 3);
        // The custom name goes in by saving the tile, adding CustomName to the saved data and
        // loading it back. The asserts after the load check that this round trip kept the extra
        // tile data.
        CompoundNBT named = tile.func_189515_b(new CompoundNBT());
        named.func_74778_a("CustomName", "Rover");
        tile.func_230337_a_(game.serverWorld.func_180495_p(pos), named);
        assertEquals("Ann", tile.getTileData().func_74779_i("owner"));
        assertEquals(3, tile.getTileData().func_74762_e("visits"));

        InventoryManager inv = tile.getInventoryManager();
        // Slot 3 holds 5 items, while the program later selects slot x = 5, so the stored stack
        // and the selection are checked separately.
        inv.getTurtleInventory().func_70299_a(3, new ItemStack(Items.field_151137_ax, 5));
        // x = 5, moveForward, moveForward, select x
        ItemStack[] code = {RegistrySC.ModItems.VARIABLE.get().create("x"), icon(RegistrySC.ModItems.EQUAL_TO.get()),
                RegistrySC.ModItems.NUMBER.get().create(5), icon(RegistrySC.ModItems.MOVE_FORWARD.get()),
                icon(RegistrySC.ModItems.MOVE_FORWARD.get()), icon(RegistrySC.ModItems.SELECT.get()), RegistrySC.ModItems.VARIABLE.get().create("x")};
        program(tile, code);
        // An amount of 130 is more than one stack holds, so the test also covers entries too large
        // for a single slot.
        inv.setCodeItemEntries(Arrays.asList(new CodeItemEntry(0, 130), new CodeItemEntry(40, 2)));
        inv.getCodingInventory().getLockedInventorySlotIds().add(4);
        inv.getProgrammingInventory().setHasInfiniteCodeItems(true);
        tile.setRedstoneOutput(Direction.UP, 15);
        tile.setInteractionBlocked(true);
        tile.setInventoriesLocked(true);
        tile.setTurtleInventoryLocked(true);

        tile.getExecutor().start();
        // Three ticks are enough for the first MOVE_FORWARD but not the second, so the save
        // happens with the program between its two moves.
        game.tick(3);
        assertTrue(turtle(game, pos.func_177972_a(Direction.NORTH)) != null, "moved once before the reload");
        game.reload();

        TileTurtleSC loaded = turtle(game, pos.func_177972_a(Direction.NORTH));
        InventoryManager loadedInv = loaded.getInventoryManager();
        assertEquals("Rover", loaded.func_200201_e().getString());
        assertEquals(5, loadedInv.getTurtleInventory().func_70301_a(3).func_190916_E());
        assertEquals(Items.field_151137_ax, loadedInv.getTurtleInventory().func_70301_a(3).func_77973_b());
        for (int i = 0; i < code.length; i++) {
            // Each coding slot is compared with the very stack placed in it, including the value
            // icons made by create.
            assertTrue(ItemStack.func_77989_b(code[i], loadedInv.getCodingInventory().func_70301_a(i)), "coding slot " + i);
        }
        List<String> entries = new ArrayList<>();
        for (CodeItemEntry entry : loadedInv.getProgrammingInventory().getCodeItemEntries()) {
            entries.add(entry.getIconId() + "x" + entry.getAmount());
        }
        assertEquals(Arrays.asList("0x130", "40x2"), entries);
        assertEquals(Collections.singleton(4), loadedInv.getCodingInventory().getLockedInventorySlotIds());
        assertTrue(loadedInv.getProgrammingInventory().getHasInfiniteCodeItems());
        assertEquals(15, loaded.getRedstoneOutput(Direction.UP));
        assertTrue(loaded.getInteractionBlocked() && loaded.getInventoriesLocked() && loaded.getTurtleInventoryLocked());
        assertEquals(ProgramState.RUNNING, loaded.getExecutor().getState());

        // Resuming at the saved counter runs the second move to north 2 and then select x, giving
        // slot 5. A restart from the top would set x again and move twice more, to north 3. The
        // final null check rules that out.
        game.tick(40);
        TileTurtleSC end = turtle(game, pos.func_177967_a(Direction.NORTH, 2));
        assertEquals(ProgramState.STOPPED, end.getExecutor().getState());
        assertEquals(5, end.getAccess().getSelectedSlot());
        assertNull(turtle(game, pos.func_177967_a(Direction.NORTH, 3)));
    }

    @Test
    void savedRunningProgramThatNoLongerCompilesStopsAtItsFirstStep() {
        Game game = Game.start();
        BlockPos pos = new BlockPos(0, 64, 0);
        game.place(pos, Direction.NORTH, false);
        ItemStack forward = icon(RegistrySC.ModItems.MOVE_FORWARD.get());
        // The saved program is three forward moves; after three ticks the turtle has made one of
        // them.
        program(turtle(game, pos), forward, forward.func_77946_l(), forward.func_77946_l());
        turtle(game, pos).getExecutor().start();
        game.tick(3);
        BlockPos moved = pos.func_177972_a(Direction.NORTH);
        // This overwrites only slots 0 and 1, so slot 2 keeps its forward, and the grid reads
        // forward, THEN, forward.
        program(turtle(game, moved), forward, icon(RegistrySC.ModItems.THEN.get()));

        game.reload();
        assertEquals(ProgramState.RUNNING, turtle(game, moved).getExecutor().getState());
        // After the reload the state is still RUNNING, but the program is not carried on. The
        // turtle stops without moving again, so nothing is found one step further north.
        game.tick(40);
        assertEquals(ProgramState.STOPPED, turtle(game, moved).getExecutor().getState());
        assertNull(turtle(game, moved.func_177972_a(Direction.NORTH)));
    }

    @Test
    void brokenTurtleDropsItselfWithColourAndUpgradeAndItsSixteenSlots() {
        Game game = Game.start();
        BlockPos pos = new BlockPos(5, 64, 5);
        // The assertions below expect this turtle to carry a right-side upgrade.
        game.place(pos, Direction.SOUTH, true);
        TileTurtleSC tile = turtle(game, pos);
        tile.getAccess().setColour(0x3366CC);
        tile.getInventoryManager().getTurtleInventory().func_70299_a(0, new ItemStack(Items.field_151137_ax, 7));
        // Slots 0 and 15 are the first and last of sixteen, and they hold 7 + 2 = 9 items in
        // total.
        tile.getInventoryManager().getTurtleInventory().func_70299_a(15, new ItemStack(Items.field_151137_ax, 2));

        game.breakBlock(pos);

        assertNull(game.serverWorld.func_175625_s(pos));
        List<ItemStack> drops = new ArrayList<>();
        // Every counted item entity must lie at the broken turtle's position.
        for (Entity entity : game.serverWorld.getEntities()) {
            if (entity instanceof ItemEntity && entity.func_70089_S()) {
                assertEquals(pos, entity.func_233580_cy_());
                drops.add(((ItemEntity) entity).func_92059_d());
            }
        }
        // There are three drops: the turtle item and the two filled slots; the fourteen empty
        // slots drop nothing.
        assertEquals(3, drops.size());
        ItemStack turtleItem = drops.stream().filter(s -> s.func_77973_b() instanceof ItemTurtleSC).findFirst().get();
        ItemTurtleSC item = (ItemTurtleSC) turtleItem.func_77973_b();
        assertEquals(0x3366CC, item.getColour(turtleItem));
        assertEquals(tile.getUpgrade(TurtleSide.RIGHT), item.getUpgrade(turtleItem, TurtleSide.RIGHT));
        // The non-null check keeps the equality above from passing as null equals null.
        assertTrue(item.getUpgrade(turtleItem, TurtleSide.RIGHT) != null);
        assertEquals(9, drops.stream().filter(s -> s.func_77973_b() == Items.field_151137_ax).mapToInt(ItemStack::func_190916_E).sum());
    }
}
