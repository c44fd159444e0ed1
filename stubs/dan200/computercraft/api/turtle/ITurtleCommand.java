// Stand-in for dan200.computercraft.api.turtle.ITurtleCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.api.turtle;

@FunctionalInterface
public interface ITurtleCommand {
    TurtleCommandResult execute(ITurtleAccess turtle);
}
