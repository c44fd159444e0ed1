// Stand-in for net.minecraft.world.IBlockReader (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    TileEntity func_175625_s(BlockPos pos);

    BlockState func_180495_p(BlockPos pos);

    FluidState func_204610_c(BlockPos pos);

    default int func_175627_a(BlockPos pos, Direction side) {
        return func_180495_p(pos).func_185893_b(this, pos, side);
    }
}
