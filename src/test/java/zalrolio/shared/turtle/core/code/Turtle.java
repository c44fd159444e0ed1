/*
 * Builds a turtle on a fresh server world and fills its coding grid from a line of words, one word
 * per slot. grid and icon turn words into item stacks, and load writes them into the tile's coding
 * inventory and compiles. start opens the turtle and presses play, and run then ticks the world.
 * said and chat read the local player's chat log back as plain text.
 */
package zalrolio.shared.turtle.core.code;

import standin.Game;
import zalrolio.client.gui.inventories.CodingInventory;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.turtle.block.TileTurtleSC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.RegistryObject;

/**
 * A turtle in a fresh stand-in game, with its coding grid filled from a line of words.
 */
final class Turtle {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Maps operator text to item registry names, filled from the pairs array two entries at a
     * time.
     */
    private static final Map<String, String> SYMBOLS = new HashMap<>();
    static {
        String[] pairs = {"+", "plus", "-", "minus", "*", "times", "/", "divided_by", "=", "equal_to", "<>", "not_equal_to",
                "<", "less_than", "<=", "less_than_or_equal_to", ">", "greater_than", ">=", "greater_than_or_equal_to"};
        for (int i = 0; i < pairs.length; i += 2) SYMBOLS.put(pairs[i], pairs[i + 1]);
    }

    final Game game = Game.start();
    final TileTurtleSC tile;
    final TurtleExecutor executor;

    /** Places a turtle facing north with a dig tool on the right. */
    Turtle() {
        game.place(POS, Direction.NORTH, true);
        tile = (TileTurtleSC) game.serverWorld.func_175625_s(POS);
        executor = tile.getExecutor();
    }

    /**
     * Icons from words: an icon's registry name (move_forward, if, end; move_forward:3 is a stack
     * of 3), a number, "text" (a string), a one-letter variable, #text (a comment), an operator
     * (= + - * / < <= > >= <>), _ (an empty slot).
     */
    static ItemStack[] grid(String code) {
        // The grid always has 160 slots, all empty unless a word fills them; more than 160 words
        // overflow the array.
        ItemStack[] grid = new ItemStack[160];
        Arrays.fill(grid, ItemStack.field_190927_a);
        // Words fill slots 0, 1, 2 and on in order, so a word's position is its slot index.
        String[] words = code.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) grid[i] = icon(words[i]);
        return grid;
    }

    static ItemStack icon(String word) {
        // The checks run in this order, so digits become numbers and a one-letter word never
        // reaches the registry lookup.
        if (word.equals("_")) return ItemStack.field_190927_a;
        if (word.matches("\\d+")) return RegistrySC.ModItems.NUMBER.get().create(Integer.parseInt(word));
        // The quotes are cut off, so "hi" gives a string icon holding hi. A string can't contain
        // spaces, since words are split on whitespace.
        if (word.startsWith("\"")) return RegistrySC.ModItems.STRING.get().create(word.substring(1, word.length() - 1));
        if (word.startsWith("#")) return RegistrySC.ModItems.COMMENT.get().create(word.substring(1));
        if (word.matches("[a-z]")) return RegistrySC.ModItems.VARIABLE.get().create(word);
        // Operators are mapped to names first, then a count after a colon is split off:
        // move_forward:3 gives name move_forward and count 3.
        String[] nameAndCount = SYMBOLS.getOrDefault(word, word).split(":");
        try {
            // The upper-cased name must match a static RegistryObject field of
            // RegistrySC.ModItems. An unknown word fails here and is rethrown with the word as the
            // message.
            Item item = (Item) ((RegistryObject<?>) RegistrySC.ModItems.class.getField(nameAndCount[0].toUpperCase(Locale.ROOT)).get(null)).get();
            return new ItemStack(item, nameAndCount.length > 1 ? Integer.parseInt(nameAndCount[1]) : 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(word, e);
        }
    }

    /** Puts the program into the server turtle's coding grid and compiles it there. */
    Turtle load(String code) {
        CodingInventory coding = tile.getInventoryManager().getCodingInventory();
        ItemStack[] grid = grid(code);
        // Every slot is written, so a shorter program completely replaces a longer one.
        for (int i = 0; i < grid.length; i++) coding.func_70299_a(i, grid[i]);
        // All slots are set first and compiled once afterwards, so the compile sees the whole
        // grid.
        coding.compileCode();
        return this;
    }

    /** The local player opens the turtle and presses run. */
    Turtle start() {
        game.use(POS, null);
        tile.handlePlayButtonPress();
        return this;
    }

    /** Starts and ticks until the program has ended (at most 5000 ticks). */
    Turtle run() {
        start();
        // Stops as soon as the state leaves RUNNING, or after 5000 ticks even if the program is
        // still running.
        for (int i = 0; i < 5000 && executor.getState() == ProgramState.RUNNING; i++) game.tick(1);
        return this;
    }

    /** What the turtle said in chat, in order. */
    List<String> said() {
        List<String> said = new ArrayList<>();
        // Lines spoken by the turtle carry the 9-character prefix "[Turtle] ", which is cut off.
        // Error lines start with "[TurtleSC] " and are left out.
        for (String line : chat()) if (line.startsWith("[Turtle] ")) said.add(line.substring(9));
        return said;
    }

    /** The local player's chat lines without formatting codes. */
    List<String> chat() {
        List<String> lines = new ArrayList<>();
        // Removes each section sign together with the character after it, which strips the
        // formatting codes.
        for (String line : game.chat(game.player)) lines.add(line.replaceAll("\u00a7.", ""));
        return lines;
    }
}
