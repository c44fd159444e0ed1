// Stand-in for dan200.computercraft.api.turtle.ITurtleUpgrade (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.api.turtle;

import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;

public interface ITurtleUpgrade {
    ResourceLocation getUpgradeID();

    TurtleUpgradeType getType();

    default TurtleCommandResult useTool(ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, Direction direction) {
        return TurtleCommandResult.failure();
    }

    default void update(ITurtleAccess turtle, TurtleSide side) {
    }
}
