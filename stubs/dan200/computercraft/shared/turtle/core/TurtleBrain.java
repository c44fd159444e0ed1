// Stand-in for dan200.computercraft.shared.turtle.core.TurtleBrain (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.shared.TurtleUpgrades;
import dan200.computercraft.shared.turtle.blocks.TileTurtle;
import java.util.EnumMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The stand-in has no block state properties: the facing lives here and is saved as "Dir".
public class TurtleBrain implements ITurtleAccess {
    public static final String NBT_RIGHT_UPGRADE = "RightUpgrade";
    public static final String NBT_LEFT_UPGRADE = "LeftUpgrade";
    public static final String NBT_OVERLAY = "Overlay";
    private static final String NBT_SLOT = "Slot";
    private static final String NBT_COLOUR = "Colour";
    private static final String NBT_DIRECTION = "Dir";

    private TileTurtle owner;
    private final Map<TurtleSide, ITurtleUpgrade> upgrades = new EnumMap<>(TurtleSide.class);
    private int selectedSlot = 0;
    private int colourHex = -1;
    private ResourceLocation overlay = null;
    private Direction direction = Direction.NORTH;

    public TurtleBrain(TileTurtle turtle) {
        owner = turtle;
    }

    public void setOwner(TileTurtle owner) {
        this.owner = owner;
    }

    public TileTurtle getOwner() {
        return owner;
    }

    public void update() {
        for (TurtleSide side : TurtleSide.values()) {
            ITurtleUpgrade upgrade = getUpgrade(side);
            if (upgrade != null) {
                upgrade.update(this, side);
            }
        }
    }

    public void readFromNBT(CompoundNBT nbt) {
        readCommon(nbt);
        selectedSlot = nbt.func_74762_e(NBT_SLOT);
    }

    public CompoundNBT writeToNBT(CompoundNBT nbt) {
        writeCommon(nbt);
        nbt.func_74768_a(NBT_SLOT, selectedSlot);
        return nbt;
    }

    private void readCommon(CompoundNBT nbt) {
        colourHex = nbt.func_74764_b(NBT_COLOUR) ? nbt.func_74762_e(NBT_COLOUR) : -1;
        overlay = nbt.func_74764_b(NBT_OVERLAY) ? new ResourceLocation(nbt.func_74779_i(NBT_OVERLAY)) : null;
        setUpgrade(TurtleSide.LEFT, nbt.func_74764_b(NBT_LEFT_UPGRADE) ? TurtleUpgrades.get(nbt.func_74779_i(NBT_LEFT_UPGRADE)) : null);
        setUpgrade(TurtleSide.RIGHT, nbt.func_74764_b(NBT_RIGHT_UPGRADE) ? TurtleUpgrades.get(nbt.func_74779_i(NBT_RIGHT_UPGRADE)) : null);
        if (nbt.func_74764_b(NBT_DIRECTION)) {
            direction = Direction.func_82600_a(nbt.func_74762_e(NBT_DIRECTION));
        }
    }

    private void writeCommon(CompoundNBT nbt) {
        if (colourHex != -1) {
            nbt.func_74768_a(NBT_COLOUR, colourHex);
        }
        if (overlay != null) {
            nbt.func_74778_a(NBT_OVERLAY, overlay.toString());
        }
        for (TurtleSide side : TurtleSide.values()) {
            if (getUpgrade(side) != null) {
                nbt.func_74778_a(side == TurtleSide.LEFT ? NBT_LEFT_UPGRADE : NBT_RIGHT_UPGRADE, getUpgrade(side).getUpgradeID().toString());
            }
        }
        nbt.func_74768_a(NBT_DIRECTION, direction.func_176745_a());
    }

    public void readDescription(CompoundNBT nbt) {
        readCommon(nbt);
    }

    public void writeDescription(CompoundNBT nbt) {
        writeCommon(nbt);
    }

    @Override
    public World getWorld() {
        return owner.func_145831_w();
    }

    @Override
    public BlockPos getPosition() {
        return owner.func_174877_v();
    }

    @Override
    public boolean teleportTo(World world, BlockPos pos) {
        if (world.field_72995_K || getWorld().field_72995_K) {
            throw new UnsupportedOperationException("Cannot teleport on the client");
        }
        World oldWorld = getWorld();
        TileTurtle oldOwner = owner;
        BlockPos oldPos = owner.func_174877_v();
        BlockState oldBlock = oldWorld.func_180495_p(oldPos);
        if (oldWorld == world && oldPos.equals(pos)) {
            return true;
        }
        // This stub places the turtle without first checking that the target chunk is loaded and
        // inside the world border; CC: Tweaked returns false when either check fails.
        oldOwner.notifyMoveStart();
        try {
            if (world.func_180501_a(pos, oldBlock, 0)) {
                TileEntity newTile = world.func_175625_s(pos);
                if (world.func_180495_p(pos).func_177230_c() == oldBlock.func_177230_c() && newTile instanceof TileTurtle) {
                    TileTurtle newTurtle = (TileTurtle) newTile;
                    newTurtle.transferStateFrom(oldOwner);
                    oldWorld.func_217377_a(oldPos, false);
                    newTurtle.updateBlock();
                    return true;
                }
                world.func_217377_a(pos, false);
            }
        } finally {
            oldOwner.notifyMoveEnd();
        }
        return false;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public void setDirection(Direction dir) {
        // This stub stores UP and DOWN as given, whereas CC: Tweaked turns a vertical facing into
        // NORTH.
        direction = dir;
        owner.updateBlock();
    }

    @Override
    public int getSelectedSlot() {
        return selectedSlot;
    }

    @Override
    public void setSelectedSlot(int slot) {
        if (getWorld().field_72995_K) {
            throw new UnsupportedOperationException("Cannot set the slot on the client");
        }
        if (slot >= 0 && slot < owner.func_70302_i_()) {
            selectedSlot = slot;
            owner.func_70296_d();
        }
    }

    @Override
    public int getColour() {
        return colourHex;
    }

    @Override
    public void setColour(int colour) {
        // This stub does no range check and sends no block update, whereas CC: Tweaked treats
        // values outside 0 to 0xFFFFFF as -1 and updates the block on a change.
        colourHex = colour;
    }

    public ResourceLocation getOverlay() {
        return overlay;
    }

    public void setOverlay(ResourceLocation overlay) {
        this.overlay = overlay;
    }

    @Override
    public ITurtleUpgrade getUpgrade(TurtleSide side) {
        return upgrades.get(side);
    }

    @Override
    public void setUpgrade(TurtleSide side, ITurtleUpgrade upgrade) {
        // This stub sends no block update, whereas CC: Tweaked updates the block when an upgrade
        // changes.
        if (upgrade == null) {
            upgrades.remove(side);
        } else {
            upgrades.put(side, upgrade);
        }
    }

    @Override
    public IInventory getInventory() {
        return owner;
    }
}
