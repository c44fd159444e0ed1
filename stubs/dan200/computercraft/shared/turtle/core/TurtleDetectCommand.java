// Stand-in for dan200.computercraft.shared.turtle.core.TurtleDetectCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import net.minecraft.util.math.BlockPos;

public class TurtleDetectCommand implements ITurtleCommand {
    private final InteractDirection direction;

    public TurtleDetectCommand(InteractDirection direction) {
        this.direction = direction;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        BlockPos newPosition = turtle.getPosition().func_177972_a(direction.toWorldDir(turtle));
        // A liquid counts as detected in this stub, whereas CC: Tweaked reports only blocks that
        // are neither air nor liquid.
        return !turtle.getWorld().func_175623_d(newPosition) ? TurtleCommandResult.success() : TurtleCommandResult.failure();
    }
}
