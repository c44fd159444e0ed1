// Stand-in for dan200.computercraft.api.turtle.ITurtleAccess (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.api.turtle;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface ITurtleAccess {
    World getWorld();

    BlockPos getPosition();

    boolean teleportTo(World world, BlockPos pos);

    Direction getDirection();

    void setDirection(Direction dir);

    int getSelectedSlot();

    void setSelectedSlot(int slot);

    int getColour();

    void setColour(int colour);

    ITurtleUpgrade getUpgrade(TurtleSide side);

    void setUpgrade(TurtleSide side, ITurtleUpgrade upgrade);

    IInventory getInventory();
}
