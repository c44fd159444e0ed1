// Stand-in for dan200.computercraft.shared.turtle.core.MoveDirection (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import net.minecraft.util.Direction;

public enum MoveDirection {
    FORWARD,
    BACK,
    UP,
    DOWN;

    public Direction toWorldDir(ITurtleAccess turtle) {
        switch (this) {
            case BACK:
                return turtle.getDirection().func_176734_d();
            case UP:
                return Direction.UP;
            case DOWN:
                return Direction.DOWN;
            default:
                return turtle.getDirection();
        }
    }
}
