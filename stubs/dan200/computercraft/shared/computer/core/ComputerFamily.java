// Stand-in for dan200.computercraft.shared.computer.core.ComputerFamily (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.computer.core;

public enum ComputerFamily {
    NORMAL,
    ADVANCED,
    COMMAND
}
