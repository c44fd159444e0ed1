// Stand-in for dan200.computercraft.shared.turtle.upgrades.TurtleTool (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.upgrades;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.api.turtle.TurtleUpgradeType;
import dan200.computercraft.api.turtle.TurtleVerb;
import dan200.computercraft.shared.util.InventoryUtil;
import dan200.computercraft.shared.util.WorldUtil;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The stand-in world has no entities to hit, and a broken block drops its own item.
public class TurtleTool implements ITurtleUpgrade {
    private final ResourceLocation id;

    public TurtleTool(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ResourceLocation getUpgradeID() {
        return id;
    }

    @Override
    public TurtleUpgradeType getType() {
        return TurtleUpgradeType.TOOL;
    }

    @Override
    public TurtleCommandResult useTool(ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, Direction direction) {
        switch (verb) {
            case ATTACK:
                return TurtleCommandResult.failure("Nothing to attack here");
            case DIG:
                return dig(turtle, direction);
            default:
                return TurtleCommandResult.failure("Unsupported action");
        }
    }

    private TurtleCommandResult dig(ITurtleAccess turtle, Direction direction) {
        World world = turtle.getWorld();
        BlockPos blockPosition = turtle.getPosition().func_177972_a(direction);
        if (world.func_175623_d(blockPosition)) {
            return TurtleCommandResult.failure("Nothing to dig here");
        }
        BlockState state = world.func_180495_p(blockPosition);
        Block block = state.func_177230_c();
        if (state.func_185887_b(world, blockPosition) <= -1) {
            return TurtleCommandResult.failure("Unbreakable block detected");
        }
        world.func_217377_a(blockPosition, false);
        ItemStack drop = new ItemStack(block.func_199767_j());
        ItemStack remainder = InventoryUtil.storeItems(drop, turtle.getInventory(), turtle.getSelectedSlot());
        // Leftovers land opposite the dig direction here, so digging up drops them below the
        // turtle; CC: Tweaked throws them opposite the turtle's facing whatever the dig direction,
        // and collects all the block's loot drops rather than its item.
        WorldUtil.dropItemStack(remainder, world, turtle.getPosition(), direction.func_176734_d());
        return TurtleCommandResult.success();
    }
}
