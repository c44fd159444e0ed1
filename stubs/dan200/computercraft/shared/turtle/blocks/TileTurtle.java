// Stand-in for dan200.computercraft.shared.turtle.blocks.TileTurtle (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.blocks;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.shared.common.TileGeneric;
import dan200.computercraft.shared.computer.blocks.TileComputerBase;
import dan200.computercraft.shared.computer.core.ComputerFamily;
import dan200.computercraft.shared.turtle.core.TurtleBrain;
import java.util.Arrays;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;

// Abstract in the stand-in: the inventory, menu and name members are the mod's subclass's.
public abstract class TileTurtle extends TileComputerBase implements IInventory {
    public static final int INVENTORY_SIZE = 16;

    enum MoveState {
        NOT_MOVED,
        IN_PROGRESS,
        MOVED
    }

    private final ItemStack[] inventory = new ItemStack[INVENTORY_SIZE];
    private boolean inventoryChanged = false;
    private TurtleBrain brain = new TurtleBrain(this);
    private MoveState moveState = MoveState.NOT_MOVED;

    public TileTurtle(TileEntityType<? extends TileGeneric> type, ComputerFamily family) {
        super(type, family);
        Arrays.fill(inventory, ItemStack.field_190927_a);
    }

    private boolean hasMoved() {
        return moveState == MoveState.MOVED;
    }

    @Override
    protected void unload() {
        if (!hasMoved()) {
            super.unload();
        }
    }

    public void notifyMoveStart() {
        if (moveState == MoveState.NOT_MOVED) {
            moveState = MoveState.IN_PROGRESS;
        }
    }

    public void notifyMoveEnd() {
        if (moveState == MoveState.IN_PROGRESS) {
            moveState = MoveState.NOT_MOVED;
        }
    }

    public Direction getDirection() {
        return brain.getDirection();
    }

    public void setDirection(Direction dir) {
        brain.setDirection(dir);
    }

    public ITurtleUpgrade getUpgrade(TurtleSide side) {
        return brain.getUpgrade(side);
    }

    public int getColour() {
        return brain.getColour();
    }

    public ResourceLocation getOverlay() {
        return brain.getOverlay();
    }

    public ITurtleAccess getAccess() {
        return brain;
    }

    public void func_174888_l() {
        Arrays.fill(inventory, ItemStack.field_190927_a);
        inventoryChanged = true;
    }

    public boolean func_70300_a(PlayerEntity player) {
        // This stub has no reach check, whereas CC: Tweaked also needs the player to be alive, in
        // the same world and within interaction range.
        return player != null && !func_145837_r() && func_145831_w().func_175625_s(func_174877_v()) == this;
    }

    @Override
    protected void writeDescription(CompoundNBT nbt) {
        super.writeDescription(nbt);
        brain.writeDescription(nbt);
    }

    @Override
    protected void readDescription(CompoundNBT nbt) {
        super.readDescription(nbt);
        brain.readDescription(nbt);
    }

    public void transferStateFrom(TileTurtle copy) {
        super.transferStateFrom(copy);
        System.arraycopy(copy.inventory, 0, inventory, 0, INVENTORY_SIZE);
        inventoryChanged = copy.inventoryChanged;
        brain = copy.brain;
        brain.setOwner(this);
        copy.moveState = MoveState.MOVED;
    }
}
