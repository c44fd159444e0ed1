// Stand-in for dan200.computercraft.shared.turtle.core.TurtleCompareCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TurtleCompareCommand implements ITurtleCommand {
    private final InteractDirection direction;

    public TurtleCompareCommand(InteractDirection direction) {
        this.direction = direction;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        ItemStack selectedStack = turtle.getInventory().func_70301_a(turtle.getSelectedSlot());
        World world = turtle.getWorld();
        BlockPos newPosition = turtle.getPosition().func_177972_a(direction.toWorldDir(turtle));
        Item lookAtItem = Items.field_190931_a;
        if (!world.func_175623_d(newPosition)) {
            // The block's own item is used directly; CC: Tweaked tries its silk-touch drop and
            // loot drops first, and uses this only as a last resort.
            lookAtItem = world.func_180495_p(newPosition).func_177230_c().func_199767_j();
        }
        boolean selectedEmpty = selectedStack.func_190926_b();
        boolean lookAtEmpty = lookAtItem == Items.field_190931_a;
        if (selectedEmpty && lookAtEmpty) {
            return TurtleCommandResult.success();
        }
        if (!selectedEmpty && !lookAtEmpty && selectedStack.func_77973_b() == lookAtItem) {
            return TurtleCommandResult.success();
        }
        return TurtleCommandResult.failure();
    }
}
