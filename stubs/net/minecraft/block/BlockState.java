// Stand-in for net.minecraft.block.BlockState (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }

    /**
     * Only plain air counts here; in Minecraft cave air and void air are air too.
     */
    public boolean func_196958_f() {
        return block == Blocks.field_150350_a;
    }

    public float func_185887_b(IBlockReader world, BlockPos pos) {
        return block.hardness;
    }

    /**
     * Any signal source is a non-conductor here; in Minecraft each block's properties decide, by
     * default solid material with a full collision shape.
     */
    public boolean func_215686_e(IBlockReader world, BlockPos pos) {
        return block.solid && !block.func_149744_f(this);
    }

    public boolean shouldCheckWeakPower(IBlockReader world, BlockPos pos, Direction side) {
        return func_215686_e(world, pos);
    }

    public int func_185911_a(IBlockReader world, BlockPos pos, Direction side) {
        return block.func_180656_a(this, world, pos, side);
    }

    public int func_185893_b(IBlockReader world, BlockPos pos, Direction side) {
        return block.func_176211_b(this, world, pos, side);
    }

    public boolean hasTileEntity() {
        return block.hasTileEntity(this);
    }

    public TileEntity createTileEntity(IBlockReader world) {
        return block.createTileEntity(this, world);
    }

    public ActionResultType func_227031_a_(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return block.func_225533_a_(this, world, hit.func_216350_a(), player, hand, hit);
    }

    public void func_196947_b(World world, BlockPos pos, BlockState newState, boolean isMoving) {
        block.func_196243_a(this, world, pos, newState, isMoving);
    }

    public void func_215705_a(World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        block.func_220082_b(this, world, pos, oldState, isMoving);
    }

    public void func_215697_a(World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
        block.func_220069_a(this, world, pos, fromBlock, fromPos, isMoving);
    }

    public boolean removedByPlayer(World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) {
        return block.removedByPlayer(this, world, pos, player, willHarvest, fluid);
    }

    @Override
    public String toString() {
        return "Block{" + block.getRegistryName() + "}";
    }
}
