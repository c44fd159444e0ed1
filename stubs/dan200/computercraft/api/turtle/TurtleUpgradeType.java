// Stand-in for dan200.computercraft.api.turtle.TurtleUpgradeType (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.api.turtle;

public enum TurtleUpgradeType {
    TOOL,
    PERIPHERAL,
    BOTH;

    public boolean isTool() {
        return this == TOOL || this == BOTH;
    }
}
