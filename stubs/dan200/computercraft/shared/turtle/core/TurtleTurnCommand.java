// Stand-in for dan200.computercraft.shared.turtle.core.TurtleTurnCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;

public class TurtleTurnCommand implements ITurtleCommand {
    private final TurnDirection direction;

    public TurtleTurnCommand(TurnDirection direction) {
        this.direction = direction;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        // Unlike CC: Tweaked, no cancellable turn event is posted and no turn animation plays.
        switch (direction) {
            case LEFT:
                turtle.setDirection(turtle.getDirection().func_176735_f());
                return TurtleCommandResult.success();
            case RIGHT:
                turtle.setDirection(turtle.getDirection().func_176746_e());
                return TurtleCommandResult.success();
            default:
                return TurtleCommandResult.failure("Unknown direction");
        }
    }
}
