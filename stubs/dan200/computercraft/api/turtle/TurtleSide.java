// Stand-in for dan200.computercraft.api.turtle.TurtleSide (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.api.turtle;

public enum TurtleSide {
    LEFT,
    RIGHT
}
