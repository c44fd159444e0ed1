/*
 * Turtle block variant that ties breaking, removal, the dropped item and redstone queries to a
 * TileTurtleSC tile entity. Each override looks up the tile at the block position and, when it is
 * a TileTurtleSC, uses its turtle item, inventory manager or redstone output. With any other tile
 * it falls back to an empty stack, zero, or skips the tile-specific step. On removal the turtle
 * inventory is dropped first, then BlockTurtle's handling runs.
 */
package zalrolio.shared.turtle.block;

import dan200.computercraft.shared.computer.blocks.TileComputerBase;
import dan200.computercraft.shared.computer.core.ComputerFamily;
import dan200.computercraft.shared.turtle.blocks.BlockTurtle;
import dan200.computercraft.shared.util.WorldUtil;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.monster.piglin.PiglinTasks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;

public class BlockTurtleSC extends BlockTurtle
{
    /**
     * The family is always ComputerFamily.NORMAL here; only the tile entity type supplied by the
     * caller varies.
     */
    public BlockTurtleSC( AbstractBlock.Properties properties, RegistryObject<TileEntityType<TileTurtleSC>> type )
    {
        super( properties, ComputerFamily.NORMAL, type );
    }

    @Override
    public void func_176208_a( World world, BlockPos pos, BlockState state, PlayerEntity player )
    {
        // This call and the tag check below run before any tile lookup, so they happen whatever
        // tile sits at pos.
        world.func_217378_a( player, 2001, pos, func_196246_j( state ) );

        if( this.func_203417_a( BlockTags.field_232883_ay_ ) )
        {
            PiglinTasks.func_234478_a_( player, false );
        }

        // The turtle item is passed to func_180635_a only when world.field_72995_K is false and
        // the tile at pos is a TileTurtleSC.
        if( !world.field_72995_K )
        {
            TileEntity tileEntity = world.func_175625_s( pos );
            if( tileEntity instanceof TileTurtleSC )
            {
                TileTurtleSC tileTurtleSC = (TileTurtleSC) tileEntity;

                func_180635_a( world, pos, tileTurtleSC.getTurtleItem() );
            }
        }
    }

    @Override
    public boolean removedByPlayer( BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid )
    {
        TileEntity tileEntity = world.func_175625_s( pos );
        if( tileEntity instanceof TileTurtleSC )
        {
            TileTurtleSC tileTurtleSC = (TileTurtleSC) tileEntity;

            IInventory turtleItemInventory = tileTurtleSC.getInventoryManager().getTurtleInventory();

            // Every non-null stack in the turtle inventory is dropped at pos, whether or not
            // willHarvest is set, before super.removedByPlayer runs.
            for( int i = 0; i < turtleItemInventory.func_70302_i_(); i++ )
            {
                ItemStack stack = turtleItemInventory.func_70301_a( i );
                if( stack != null )
                {
                    WorldUtil.dropItemStack( stack, world, pos );
                }
            }
        }

        return super.removedByPlayer( state, world, pos, player, willHarvest, fluid );
    }

    @Override
    protected ItemStack getItem( TileComputerBase tileEntity )
    {
        // Any other tile type, or null, yields ItemStack.field_190927_a.
        return tileEntity instanceof TileTurtleSC ? ( (TileTurtleSC) tileEntity ).getTurtleItem() : ItemStack.field_190927_a;
    }

    @Override
    public int func_176211_b( BlockState blockState, IBlockReader world, BlockPos pos, Direction side )
    {
        TileEntity tileEntity = world.func_175625_s( pos );
        if( tileEntity instanceof TileTurtleSC )
        {
            TileTurtleSC tileTurtleSC = (TileTurtleSC) tileEntity;
            // The tile is queried with side.func_176734_d() rather than side itself; when pos
            // holds no TileTurtleSC the result is 0.
            return tileTurtleSC.getRedstoneOutput( side.func_176734_d() );
        }
        return 0;
    }

    @Override
    public int func_180656_a( BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side )
    {
        // Delegating means both redstone queries report the same value for a given position and
        // side.
        return func_176211_b( blockState, blockAccess, pos, side );
    }
}
