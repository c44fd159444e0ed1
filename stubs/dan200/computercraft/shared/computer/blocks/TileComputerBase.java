// Stand-in for dan200.computercraft.shared.computer.blocks.TileComputerBase (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.computer.blocks;

import dan200.computercraft.shared.common.TileGeneric;
import dan200.computercraft.shared.computer.core.ComputerFamily;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;

// The stand-in runs no computer: unloading has nothing to shut down.
public abstract class TileComputerBase extends TileGeneric implements ITickableTileEntity, INameable, INamedContainerProvider {
    private final ComputerFamily family;

    public TileComputerBase(TileEntityType<? extends TileGeneric> type, ComputerFamily family) {
        super(type);
        this.family = family;
    }

    protected void unload() {
    }

    public ComputerFamily getFamily() {
        return family;
    }

    /**
     * This stub copies nothing, whereas CC: Tweaked moves the computer's ID, label and on state to
     * the new tile.
     */
    protected void transferStateFrom(TileComputerBase copy) {
    }

    @Override
    public ITextComponent func_145748_c_() {
        return INameable.super.func_145748_c_();
    }
}
