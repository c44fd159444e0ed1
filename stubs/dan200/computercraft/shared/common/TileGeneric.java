// Stand-in for dan200.computercraft.shared.common.TileGeneric (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.common;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;

public abstract class TileGeneric extends TileEntity {
    public TileGeneric(TileEntityType<? extends TileGeneric> type) {
        super(type);
    }

    public void destroy() {
    }

    /**
     * This stub has no getUpdatePacket override, unlike CC: Tweaked, so this notify sends no tile
     * data to clients and the description reaches them only in the update tag.
     */
    public final void updateBlock() {
        func_70296_d();
        BlockPos pos = func_174877_v();
        BlockState state = func_145831_w().func_180495_p(pos);
        func_145831_w().func_184138_a(pos, state, state, 3);
    }

    protected void writeDescription(CompoundNBT nbt) {
    }

    protected void readDescription(CompoundNBT nbt) {
    }

    @Override
    public CompoundNBT func_189517_E_() {
        CompoundNBT tag = super.func_189517_E_();
        writeDescription(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        super.handleUpdateTag(state, tag);
        readDescription(tag);
    }

    public ActionResultType onActivate(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }
}
