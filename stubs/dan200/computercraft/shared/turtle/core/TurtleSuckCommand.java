// Stand-in for dan200.computercraft.shared.turtle.core.TurtleSuckCommand (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.core;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import dan200.computercraft.shared.util.InventoryUtil;
import java.util.List;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TurtleSuckCommand implements ITurtleCommand {
    private final InteractDirection direction;
    private final int quantity;

    public TurtleSuckCommand(InteractDirection direction, int quantity) {
        this.direction = direction;
        this.quantity = quantity;
    }

    @Override
    public TurtleCommandResult execute(ITurtleAccess turtle) {
        World world = turtle.getWorld();
        BlockPos blockPosition = turtle.getPosition().func_177972_a(direction.toWorldDir(turtle));
        IInventory inventory = InventoryUtil.getInventory(world, blockPosition);
        if (inventory != null) {
            ItemStack stack = InventoryUtil.takeItems(quantity, inventory);
            if (stack.func_190926_b()) {
                return TurtleCommandResult.failure("No items to take");
            }
            ItemStack remainder = InventoryUtil.storeItems(stack, turtle.getInventory(), turtle.getSelectedSlot());
            if (remainder != stack) {
                if (!remainder.func_190926_b()) {
                    InventoryUtil.storeItems(remainder, inventory);
                }
                // CC: Tweaked also plays the turtle's wait animation on a successful suck and
                // first posts a suck event that can cancel the command; this stub does neither.
                return TurtleCommandResult.success();
            }
            InventoryUtil.storeItems(remainder, inventory);
            return TurtleCommandResult.failure("No space for items");
        }

        List<ItemEntity> list = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(blockPosition));
        if (list.isEmpty()) {
            return TurtleCommandResult.failure("No items to take");
        }
        for (ItemEntity entity : list) {
            ItemStack stack = entity.func_92059_d();
            ItemStack storeStack;
            ItemStack leaveStack;
            if (stack.func_190916_E() > quantity) {
                storeStack = stack.func_77946_l();
                storeStack.func_190920_e(quantity);
                leaveStack = stack.func_77946_l();
                leaveStack.func_190918_g(quantity);
            } else {
                storeStack = stack;
                leaveStack = ItemStack.field_190927_a;
            }
            ItemStack remainder = InventoryUtil.storeItems(storeStack, turtle.getInventory(), turtle.getSelectedSlot());
            if (remainder != storeStack) {
                if (remainder.func_190926_b() && leaveStack.func_190926_b()) {
                    entity.func_70106_y();
                } else if (remainder.func_190926_b()) {
                    entity.func_92058_a(leaveStack);
                } else if (leaveStack.func_190926_b()) {
                    entity.func_92058_a(remainder);
                } else {
                    leaveStack.func_190917_f(remainder.func_190916_E());
                    entity.func_92058_a(leaveStack);
                }
                return TurtleCommandResult.success();
            }
        }
        return TurtleCommandResult.failure("No space for items");
    }
}
