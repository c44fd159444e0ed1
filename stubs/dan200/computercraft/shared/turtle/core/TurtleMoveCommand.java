// Stand-in for dan200.computercraft.shared.turtle.core.TurtleMoveCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The stand-in world has no fluids, entities, fuel or build limits: only the block ahead can stop a move.
public class TurtleMoveCommand implements ITurtleCommand {
    private final MoveDirection direction;

    public TurtleMoveCommand(MoveDirection direction) {
        this.direction = direction;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        Direction direction = this.direction.toWorldDir(turtle);
        World oldWorld = turtle.getWorld();
        BlockPos newPosition = turtle.getPosition().func_177972_a(direction);
        if (!oldWorld.func_175623_d(newPosition)) {
            return TurtleCommandResult.failure("Movement obstructed");
        }
        if (!turtle.teleportTo(oldWorld, newPosition)) {
            return TurtleCommandResult.failure("Movement failed");
        }
        return TurtleCommandResult.success();
    }
}
