// Stand-in for dan200.computercraft.shared.util.RedstoneUtil (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class RedstoneUtil {
    private RedstoneUtil() {
    }

    public static void propagateRedstoneOutput(World world, BlockPos pos, Direction side) {
        BlockState block = world.func_180495_p(pos);
        // Unlike CC: Tweaked, no cancellable Forge neighbour-notify event is posted first.
        BlockPos neighbourPos = pos.func_177972_a(side);
        world.func_190524_a(neighbourPos, block.func_177230_c(), pos);
        world.func_175695_a(neighbourPos, block.func_177230_c(), side.func_176734_d());
    }
}
