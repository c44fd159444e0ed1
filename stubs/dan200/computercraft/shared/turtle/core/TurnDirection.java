// Stand-in for dan200.computercraft.shared.turtle.core.TurnDirection (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

public enum TurnDirection {
    LEFT,
    RIGHT
}
