// Stand-in for dan200.computercraft.shared.turtle.blocks.BlockTurtle (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.blocks;

import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.shared.computer.blocks.BlockComputerBase;
import dan200.computercraft.shared.computer.blocks.TileComputerBase;
import dan200.computercraft.shared.computer.core.ComputerFamily;
import dan200.computercraft.shared.turtle.core.TurtleBrain;
import dan200.computercraft.shared.turtle.items.ItemTurtle;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;

public class BlockTurtle extends BlockComputerBase<TileTurtle> {
    public BlockTurtle(Properties settings, ComputerFamily family, RegistryObject<? extends TileEntityType<? extends TileTurtle>> type) {
        super(settings, family, type);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity player, ItemStack stack) {
        super.func_180633_a(world, pos, state, player, stack);
        TileEntity tile = world.func_175625_s(pos);
        // Unlike CC: Tweaked, this stub sets neither the owning player nor the fuel level from the
        // placed item.
        if (!world.field_72995_K && tile instanceof TileTurtle && stack.func_77973_b() instanceof ItemTurtle) {
            TileTurtle turtle = (TileTurtle) tile;
            ItemTurtle item = (ItemTurtle) stack.func_77973_b();
            for (TurtleSide side : TurtleSide.values()) {
                turtle.getAccess().setUpgrade(side, item.getUpgrade(stack, side));
            }
            int colour = item.getColour(stack);
            if (colour != -1) {
                turtle.getAccess().setColour(colour);
            }
            ResourceLocation overlay = item.getOverlay(stack);
            if (overlay != null) {
                ((TurtleBrain) turtle.getAccess()).setOverlay(overlay);
            }
        }
    }

    @Override
    protected ItemStack getItem(TileComputerBase tile) {
        // This stub always returns an empty stack, whereas CC: Tweaked builds a turtle item from
        // the tile.
        return ItemStack.field_190927_a;
    }
}
