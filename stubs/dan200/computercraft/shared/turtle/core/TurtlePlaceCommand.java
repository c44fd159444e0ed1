// Stand-in for dan200.computercraft.shared.turtle.core.TurtlePlaceCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The stand-in places block items into an empty space ahead; no item has a use on a block.
public class TurtlePlaceCommand implements ITurtleCommand {
    private final InteractDirection direction;
    private final Object[] extraArguments;

    public TurtlePlaceCommand(InteractDirection direction, Object[] arguments) {
        this.direction = direction;
        // These arguments are stored but never read, while in CC: Tweaked they give the text
        // written on a placed sign.
        this.extraArguments = arguments;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        int slot = turtle.getSelectedSlot();
        ItemStack stack = turtle.getInventory().func_70301_a(slot);
        if (stack.func_190926_b()) {
            return TurtleCommandResult.failure("No items to place");
        }
        World world = turtle.getWorld();
        BlockPos coordinates = turtle.getPosition().func_177972_a(direction.toWorldDir(turtle));
        if (stack.func_77973_b() instanceof BlockItem) {
            if (world.func_175623_d(coordinates)) {
                world.func_175656_a(coordinates, ((BlockItem) stack.func_77973_b()).func_179223_d().func_176223_P());
                ItemStack remainder = stack.func_77946_l();
                remainder.func_190918_g(1);
                turtle.getInventory().func_70299_a(slot, remainder.func_190926_b() ? ItemStack.field_190927_a : remainder);
                turtle.getInventory().func_70296_d();
                return TurtleCommandResult.success();
            }
            return TurtleCommandResult.failure("Cannot place block here");
        }
        return TurtleCommandResult.failure("Cannot place item here");
    }
}
