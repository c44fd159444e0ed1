// Stand-in for dan200.computercraft.shared.turtle.core.TurtleDropCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import dan200.computercraft.shared.util.InventoryUtil;
import dan200.computercraft.shared.util.WorldUtil;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TurtleDropCommand implements ITurtleCommand {
    private final InteractDirection direction;
    private final int quantity;

    public TurtleDropCommand(InteractDirection direction, int quantity) {
        this.direction = direction;
        this.quantity = quantity;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        Direction direction = this.direction.toWorldDir(turtle);
        // This stub passes a quantity of 0 on like any other, whereas CC: Tweaked returns success
        // at once for 0 and fires a cancellable drop event after taking the items.
        ItemStack stack = InventoryUtil.takeItems(quantity, turtle.getInventory(), turtle.getSelectedSlot(), 1, turtle.getSelectedSlot());
        if (stack.func_190926_b()) {
            return TurtleCommandResult.failure("No items to drop");
        }
        World world = turtle.getWorld();
        BlockPos oldPosition = turtle.getPosition();
        IInventory inventory = InventoryUtil.getInventory(world, oldPosition.func_177972_a(direction));
        if (inventory != null) {
            ItemStack remainder = InventoryUtil.storeItems(stack, inventory);
            if (!remainder.func_190926_b()) {
                InventoryUtil.storeItems(remainder, turtle.getInventory(), turtle.getSelectedSlot());
            }
            return remainder != stack ? TurtleCommandResult.success() : TurtleCommandResult.failure("No space for items");
        }
        WorldUtil.dropItemStack(stack, world, oldPosition, direction);
        return TurtleCommandResult.success();
    }
}
