// Stand-in for dan200.computercraft.shared.common.BlockGeneric (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.common;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;

public abstract class BlockGeneric extends Block {
    private final RegistryObject<? extends TileEntityType<? extends TileGeneric>> type;

    public BlockGeneric(Properties settings, RegistryObject<? extends TileEntityType<? extends TileGeneric>> type) {
        super(settings);
        this.type = type;
    }

    @Override
    public final void func_196243_a(BlockState block, World world, BlockPos pos, BlockState replace, boolean bool) {
        if (block.func_177230_c() == replace.func_177230_c()) {
            return;
        }
        TileEntity tile = world.func_175625_s(pos);
        super.func_196243_a(block, world, pos, replace, bool);
        world.func_175713_t(pos);
        if (tile instanceof TileGeneric) {
            ((TileGeneric) tile).destroy();
        }
    }

    @Override
    public final ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        TileEntity tile = world.func_175625_s(pos);
        return tile instanceof TileGeneric ? ((TileGeneric) tile).onActivate(player, hand, hit) : ActionResultType.PASS;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return type.get().func_200968_a();
    }
}
