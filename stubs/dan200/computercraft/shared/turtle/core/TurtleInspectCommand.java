// Stand-in for dan200.computercraft.shared.turtle.core.TurtleInspectCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TurtleInspectCommand implements ITurtleCommand {
    private final InteractDirection direction;

    public TurtleInspectCommand(InteractDirection direction) {
        this.direction = direction;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        World world = turtle.getWorld();
        BlockPos newPosition = turtle.getPosition().func_177972_a(direction.toWorldDir(turtle));
        if (world.func_175623_d(newPosition)) {
            return TurtleCommandResult.failure("No block to inspect");
        }
        Block block = world.func_180495_p(newPosition).func_177230_c();
        Map<String, Object> table = new HashMap<>();
        table.put("name", block.getRegistryName().toString());
        // State and tags are always empty maps in this stub, whereas CC: Tweaked fills them with
        // the block's state properties and tags.
        table.put("state", new HashMap<String, Object>());
        table.put("tags", new HashMap<String, Object>());
        return TurtleCommandResult.success(new Object[] {table});
    }
}
