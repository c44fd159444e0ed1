// Stand-in for net.minecraft.world.World (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class World implements IBlockReader {
    private static final FluidState EMPTY_FLUID = new FluidState();

    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        // Always empty here, unlike the real world, which returns the fluid of the block state,
        // such as water.
        return EMPTY_FLUID;
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return blocks;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_180501_a(BlockPos pos, BlockState newState, int flags) {
        BlockState old = func_180495_p(pos);
        if (old == newState) {
            return false;
        }
        if (newState.func_196958_f()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, newState);
        }
        if (old.func_177230_c() != newState.func_177230_c()) {
            old.func_196947_b(this, pos, newState, false);
        }
        if (newState.hasTileEntity() && func_175625_s(pos) == null) {
            func_175690_a(pos, newState.createTileEntity(this));
        }
        if (old.func_177230_c() != newState.func_177230_c()) {
            newState.func_215705_a(this, pos, old, false);
        }
        // Only flag 1 acts here; the real world also calls func_184138_a for flag 2 and updates
        // neighbour shapes unless flag 16 is set.
        if ((flags & 1) != 0) {
            func_195593_d(pos, old.func_177230_c());
        }
        return true;
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_180501_a(pos, func_204610_c(pos).func_206883_i(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        if (tile == null) {
            return;
        }
        func_175713_t(pos);
        tile.func_226984_a_(this, pos);
        tile.func_145829_t();
        tileEntities.put(pos, tile);
        loadedTileEntityList.add(tile);
        tile.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tileEntities.remove(pos);
        if (tile != null) {
            tile.func_145843_s();
            loadedTileEntityList.remove(tile);
        }
    }

    public List<TileEntity> getLoadedTileEntities() {
        return loadedTileEntityList;
    }

    public void func_217391_K() {
        for (TileEntity tile : new ArrayList<>(loadedTileEntityList)) {
            if (!tile.func_145837_r() && tile instanceof ITickableTileEntity && tileEntities.get(tile.func_174877_v()) == tile) {
                ((ITickableTileEntity) tile).func_73660_a();
            }
        }
    }

    public void func_190524_a(BlockPos pos, Block fromBlock, BlockPos fromPos) {
        func_180495_p(pos).func_215697_a(this, pos, fromBlock, fromPos, false);
    }

    public void func_195593_d(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) {
            func_190524_a(pos.func_177972_a(d), block, pos);
        }
    }

    public void func_175695_a(BlockPos pos, Block block, Direction skipSide) {
        for (Direction d : Direction.values()) {
            if (d != skipSide) {
                func_190524_a(pos.func_177972_a(d), block, pos);
            }
        }
    }

    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /**
     * Does nothing here, while the real server sends the event to nearby players.
     */
    public void func_217378_a(PlayerEntity player, int type, BlockPos pos, int data) {
    }

    public int func_175651_c(BlockPos pos, Direction facing) {
        BlockState state = func_180495_p(pos);
        int power = state.func_185911_a(this, pos, facing);
        return state.shouldCheckWeakPower(this, pos, facing) ? Math.max(power, func_175676_y(pos)) : power;
    }

    public int func_175676_y(BlockPos pos) {
        int power = 0;
        for (Direction d : Direction.values()) {
            power = Math.max(power, func_175627_a(pos.func_177972_a(d), d));
        }
        return power;
    }

    /**
     * Always adds and returns true, while the real server refuses an entity whose UUID is already
     * present.
     */
    public boolean func_217376_c(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        List<T> result = new ArrayList<>();
        for (Entity entity : entities) {
            // Tests only the entity's position, while the real world takes every entity whose
            // bounding box intersects the box and skips spectating players.
            if (entity.func_70089_S() && clazz.isInstance(entity)
                    && box.func_72318_a(new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))) {
                result.add((T) entity);
            }
        }
        return result;
    }
}
