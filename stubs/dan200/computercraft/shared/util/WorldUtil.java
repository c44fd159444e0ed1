// Stand-in for dan200.computercraft.shared.util.WorldUtil (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.util;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The stand-in world has no motion: a stack thrown towards a side lands in the block on that side,
// and an empty stack makes no item entity (a real one dies on its first tick).
public final class WorldUtil {
    private WorldUtil() {
    }

    public static void dropItemStack(ItemStack stack, World world, BlockPos pos) {
        dropItemStack(stack, world, pos, null);
    }

    public static void dropItemStack(ItemStack stack, World world, BlockPos pos, Direction direction) {
        if (stack.func_190926_b()) {
            return;
        }
        BlockPos at = direction == null ? pos : pos.func_177972_a(direction);
        world.func_217376_c(new ItemEntity(world, at.func_177958_n() + 0.5, at.func_177956_o() + 0.5, at.func_177952_p() + 0.5, stack.func_77946_l()));
    }
}
