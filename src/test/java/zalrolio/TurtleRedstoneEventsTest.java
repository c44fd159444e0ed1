/*
 * Runs turtle programs in a ticked game and checks their effect on redstone and on registered
 * event listeners. The first test sets up two facing turtles, one that emits redstone and one that
 * turns only if it senses it, and starts them in that order. The second test registers listeners
 * on the shared EventManager instance and records events in one list, so their order can be
 * checked. It then uses a flag-controlled veto to cancel a later start.
 */
package zalrolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static zalrolio.TurtleSaveBreakTest.icon;
import static zalrolio.TurtleSaveBreakTest.program;
import static zalrolio.TurtleSaveBreakTest.turtle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import standin.Game;
import zalrolio.event.EventManager;
import zalrolio.event.listener.ProgramStateChangedEventListener;
import zalrolio.event.listener.TurtleTeleportEventListener;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.turtle.block.TileTurtleSC;
import zalrolio.shared.turtle.core.code.ProgramState;

/** J15 redstone, J16 events for other code. */
class TurtleRedstoneEventsTest {

    @Test
    void turtleReadsTheRedstoneItsNeighbourSets() {
        Game game = Game.start();
        BlockPos a = new BlockPos(0, 64, 0);
        BlockPos b = new BlockPos(1, 64, 0);
        // Each turtle faces the other: a at x 0 faces east toward b, and b faces west toward a.
        game.place(a, Direction.EAST, false);
        game.place(b, Direction.WEST, false);
        program(turtle(game, a), icon(RegistrySC.ModItems.SET_REDSTONE.get()), icon(RegistrySC.ModItems.TRUE.get()));
        program(turtle(game, b), icon(RegistrySC.ModItems.IF.get()), icon(RegistrySC.ModItems.QUERY_REDSTONE.get()),
                icon(RegistrySC.ModItems.THEN.get()), icon(RegistrySC.ModItems.TURN_RIGHT.get()), icon(RegistrySC.ModItems.END.get()));

        // a must run first and get its 20 ticks before b starts; otherwise b's query would find no
        // signal and b would not turn.
        turtle(game, a).getExecutor().start();
        game.tick(20);
        BlockState state = game.serverWorld.func_180495_p(a);
        // Only one side of a reads 15 by both queries, while the other sides read 0.
        assertEquals(15, state.func_185911_a(game.serverWorld, a, Direction.WEST));
        assertEquals(15, state.func_185893_b(game.serverWorld, a, Direction.WEST));
        assertEquals(0, state.func_185911_a(game.serverWorld, a, Direction.EAST));
        assertEquals(0, state.func_185893_b(game.serverWorld, a, Direction.NORTH));

        turtle(game, b).getExecutor().start();
        game.tick(20);
        // A right turn from WEST gives NORTH, which proves the query was true; STOPPED shows the
        // program reached END within 20 ticks.
        assertEquals(Direction.NORTH, turtle(game, b).getDirection());
        assertEquals(ProgramState.STOPPED, turtle(game, b).getExecutor().getState());
    }

    @Test
    void listenersSeeStateChangesAndMovesAndCanKeepTheOldState() {
        Game game = Game.start();
        BlockPos pos = new BlockPos(0, 64, 0);
        game.place(pos, Direction.NORTH, false);
        TileTurtleSC tile = turtle(game, pos);
        program(tile, icon(RegistrySC.ModItems.MOVE_FORWARD.get()));
        List<String> seen = new ArrayList<>();
        ProgramStateChangedEventListener states = e -> seen.add(e.getOldState() + "->" + e.getNewState());
        // A " ?" suffix marks an event whose world is not the server world, or whose tile is not
        // yet at the destination.
        TurtleTeleportEventListener moves = e -> seen.add("move " + e.getFrom().func_177952_p() + "->" + e.getTo().func_177952_p()
                + (e.getWorld() == game.serverWorld && e.getTurtleTileEntity().func_174877_v().equals(e.getTo()) ? "" : " ?"));
        // A one-element array lets the lambda see a flag that is changed later, which a plain
        // local could not do.
        boolean[] vetoRuns = {false};
        ProgramStateChangedEventListener veto = e -> e.setCancelled(vetoRuns[0] && e.getNewState() == ProgramState.RUNNING);
        // The manager is shared by all tests, so the finally block must remove every listener, or
        // it would see events in later tests.
        EventManager.getInstance().addListener(states);
        EventManager.getInstance().addListener(moves);
        EventManager.getInstance().addListener(veto);
        try {
            tile.getExecutor().start();
            game.tick(20);
            assertEquals(Arrays.asList("STOPPED->RUNNING", "move 0->-1", "RUNNING->STOPPED"), seen);

            TileTurtleSC moved = turtle(game, pos.func_177972_a(Direction.NORTH));
            vetoRuns[0] = true;
            moved.getExecutor().start();
            game.tick(20);
            assertEquals(ProgramState.STOPPED, moved.getExecutor().getState());
            // The attempted start is still recorded, but the veto keeps the turtle STOPPED, so no
            // move and no stop follow.
            assertEquals(Arrays.asList("STOPPED->RUNNING", "move 0->-1", "RUNNING->STOPPED", "STOPPED->RUNNING"), seen);
            assertEquals(moved, turtle(game, pos.func_177972_a(Direction.NORTH)));
        } finally {
            EventManager.getInstance().removeListener(states);
            EventManager.getInstance().removeListener(moves);
            EventManager.getInstance().removeListener(veto);
        }
    }
}
