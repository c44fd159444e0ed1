// Stand-in for dan200.computercraft.shared.computer.blocks.BlockComputerBase (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.computer.blocks;

import dan200.computercraft.shared.common.BlockGeneric;
import dan200.computercraft.shared.computer.core.ComputerFamily;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;

public abstract class BlockComputerBase<T extends TileComputerBase> extends BlockGeneric {
    private final ComputerFamily family;

    protected BlockComputerBase(Properties settings, ComputerFamily family, RegistryObject<? extends TileEntityType<? extends T>> type) {
        super(settings, type);
        this.family = family;
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    public ComputerFamily getFamily() {
        return family;
    }

    protected abstract ItemStack getItem(TileComputerBase tile);
}
