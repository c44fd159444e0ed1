// Stand-in for dan200.computercraft.shared.turtle.core.InteractDirection (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import net.minecraft.util.Direction;

public enum InteractDirection {
    FORWARD,
    UP,
    DOWN;

    public Direction toWorldDir(ITurtleAccess turtle) {
        switch (this) {
            case UP:
                return Direction.UP;
            case DOWN:
                return Direction.DOWN;
            default:
                return turtle.getDirection();
        }
    }
}
