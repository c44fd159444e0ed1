/*
 * Runs programs on a server turtle and checks what it says in chat, when its actions happen, what
 * it does to nearby blocks and how runtime errors end it. Most tests use Turtle.run, which ticks
 * until the executor leaves RUNNING.
 */
package zalrolio.shared.turtle.core.code;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import zalrolio.shared.turtle.block.TileTurtleSC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RunProgramTest {

    @Test // J7: expressions and control flow
    void expressionsAndControlFlowGiveTheRightResults() {
        Turtle turtle = new Turtle().load("say 2 * 3 + 4  say 2 + 3 * 4  say 10 - 3 - 2  say 1 < 2 and 3 < 4"
                + "  for i = 1 to 3 do say i end  for i = 3 to 1 do say i end  repeat 0 do say \"never\" end"
                + "  repeat 2 do repeat 5 do say \"in\" break end say \"out\" end"
                + "  for x = 1 to 3 do if x = 1 then say \"a\" else_if x = 2 then say \"b\" else say \"c\" end end").run();
        // Multiplication binds tighter than addition (10, 14), and subtraction runs left to right
        // (10 - 3 - 2 = 5). A for from 3 to 1 counts down, and repeat 0 runs nothing. break leaves
        // only the inner repeat, so in and out alternate twice.
        assertEquals(Arrays.asList("10", "14", "5", "true", "1", "2", "3", "3", "2", "1", "in", "out", "in", "out", "a", "b", "c"), turtle.said());
        assertEquals(ProgramState.STOPPED, turtle.executor.getState());
    }

    @Test // J7: one action per 8 ticks, a stack of 3 moves 3 times, comments take no time, sleep 20 waits 20 ticks
    void actionsTakeTheirTime() {
        Turtle turtle = new Turtle().load("move_forward:3 #note say \"a\" sleep 20 say \"b\"");
        turtle.start();
        // Moves are 8 ticks apart, so after 26 ticks the turtle, facing north, stands 3 blocks
        // north of POS.
        turtle.game.tick(26); // moves at ticks 3, 11, 19
        assertTrue(turtle.game.serverWorld.func_175625_s(Turtle.POS.func_177967_a(Direction.NORTH, 3)) instanceof TileTurtleSC);
        assertEquals(Collections.emptyList(), turtle.said());
        turtle.game.tick(1); // say at 27, sleep at 35
        assertEquals(Arrays.asList("a"), turtle.said());
        // These are ticks 28 to 54, so the sleep that began at 35 has not yet run out.
        turtle.game.tick(27);
        assertEquals(Arrays.asList("a"), turtle.said());
        // Tick 55 is 35 + 20, so the second say runs now.
        turtle.game.tick(1); // 20 ticks after the sleep
        assertEquals(Arrays.asList("a", "b"), turtle.said());
    }

    @Test // J7: functions reach their command with the right direction
    void functionsActInTheirDirection() {
        Turtle turtle = new Turtle();
        BlockPos up = Turtle.POS.func_177984_a();
        turtle.game.setBlock(up, "minecraft:dirt");
        turtle.game.setBlock(Turtle.POS.func_177977_b(), "minecraft:stone");
        // Dirt is above and stone below. dig_up clears the dirt and inspect_down names the stone.
        // The dug block counts 1 in the slot selected at start and 0 after select 1. detect_up is
        // then false.
        turtle.load("dig_up say inspect_down say get_item_count select 1 say get_item_count say detect_up").run();
        assertEquals(Arrays.asList("minecraft:stone", "1", "0", "false"), turtle.said());
        assertTrue(turtle.game.serverWorld.func_180495_p(up).func_196958_f());
    }

    @Test // flattener: empty bodies, loop variables removed after the loop
    void emptyBodiesRunNothingAndLoopVariablesEndWithTheLoop() {
        Turtle turtle = new Turtle().load("repeat 2 do end  if true then end  while false do end  for i = 1 to 2 do end"
                + "  if false then else end  say \"done\"  say i").run();
        assertEquals(Arrays.asList("done"), turtle.said());
        // The for loop's variable is gone after the loop, so the last say fails at run time, after
        // done was said.
        assertEquals(ProgramState.ERRORED, turtle.executor.getState());
        assertTrue(turtle.chat().contains("[TurtleSC] Variable i is not defined"));
    }

    @Test // J8
    void runtimeErrorsEndTheProgramWithTheMessageInChat() {
        Turtle turtle = new Turtle();
        // Stone one block north blocks move_forward. The same turtle is reused, and each load
        // rewrites all 160 slots, so no earlier program remains.
        turtle.game.setBlock(Turtle.POS.func_177967_a(Direction.NORTH, 1), "minecraft:stone");
        String[][] programsAndMessages = {
                {"say 1 / 0", "Division by zero"},
                {"say y", "Variable y is not defined"},
                {"x = \"a\" say x + 1", "Expected Integer but got String"},
                {"move_forward", "Movement obstructed"},
                {"select 20", "Slot number must be between 0 and 15"},
                {"while true do x = 1 end", "Too many steps without an action: is there an endless loop?"}};
        for (String[] programAndMessage : programsAndMessages) {
            turtle.load(programAndMessage[0]).run();
            assertEquals(ProgramState.ERRORED, turtle.executor.getState(), programAndMessage[0]);
            // Only the newest chat line is checked, since messages from earlier programs stay in
            // the log.
            assertEquals("[TurtleSC] " + programAndMessage[1], turtle.chat().get(turtle.chat().size() - 1), programAndMessage[0]);
        }
        // Turtle.chat strips formatting, so the raw first line is read to find the red code
        // (section sign and c) before the first message.
        assertTrue(turtle.game.chat(turtle.game.player).get(0).endsWith("\u00a7c" + programsAndMessages[0][1]), "in red");
    }
}
