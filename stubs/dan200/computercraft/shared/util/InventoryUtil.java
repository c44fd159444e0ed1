// Stand-in for dan200.computercraft.shared.util.InventoryUtil (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.util;

import dan200.computercraft.shared.turtle.blocks.TileTurtle;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// Works on IInventory where the real one works on Forge item handlers (a turtle's handler is its turtle inventory).
public final class InventoryUtil {
    private InventoryUtil() {
    }

    public static boolean areItemsStackable(ItemStack a, ItemStack b) {
        return a == b || (a.func_77973_b() == b.func_77973_b() && ItemStack.func_77970_a(a, b));
    }

    /**
     * Only a block entity counts here; CC: Tweaked reads a Forge item handler from the block
     * entity for the given side and, if there is none, also looks for container entities such as
     * chest minecarts in that block.
     */
    public static IInventory getInventory(World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileTurtle) {
            return ((TileTurtle) tile).getAccess().getInventory();
        }
        return tile instanceof IInventory ? (IInventory) tile : null;
    }

    public static ItemStack storeItems(ItemStack itemstack, IInventory inventory) {
        return storeItems(itemstack, inventory, 0);
    }

    // Returns the same object when nothing could be stored.
    public static ItemStack storeItems(ItemStack stack, IInventory inventory, int begin) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        int size = inventory.func_70302_i_();
        ItemStack remainder = stack;
        for (int i = 0; i < size && !remainder.func_190926_b(); i++) {
            int slot = (begin + i) % size;
            remainder = insertItem(inventory, slot, remainder);
        }
        if (remainder != stack) {
            inventory.func_70296_d();
        }
        return remainder;
    }

    private static ItemStack insertItem(IInventory inventory, int slot, ItemStack stack) {
        ItemStack existing = inventory.func_70301_a(slot);
        int limit = Math.min(stack.func_77976_d(), inventory.func_70297_j_());
        if (!existing.func_190926_b()) {
            if (!areItemsStackable(existing, stack)) {
                return stack;
            }
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) {
            return stack;
        }
        int moved = Math.min(limit, stack.func_190916_E());
        if (existing.func_190926_b()) {
            ItemStack placed = stack.func_77946_l();
            placed.func_190920_e(moved);
            inventory.func_70299_a(slot, placed);
        } else {
            existing.func_190917_f(moved);
            inventory.func_70299_a(slot, existing);
        }
        if (moved == stack.func_190916_E()) {
            return ItemStack.field_190927_a;
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved);
        return rest;
    }

    public static ItemStack takeItems(int count, IInventory inventory) {
        return takeItems(count, inventory, 0, inventory.func_70302_i_(), 0);
    }

    public static ItemStack takeItems(int count, IInventory inventory, int begin, int range, int searchBegin) {
        ItemStack partialStack = ItemStack.field_190927_a;
        for (int i = 0; i < range && count > 0; i++) {
            int slot = begin + (i + searchBegin) % range;
            ItemStack stack = inventory.func_70301_a(slot);
            if (!stack.func_190926_b() && (partialStack.func_190926_b() || areItemsStackable(stack, partialStack))) {
                int limit = partialStack.func_190926_b() ? stack.func_77976_d() : partialStack.func_77976_d() - partialStack.func_190916_E();
                ItemStack extracted = inventory.func_70298_a(slot, Math.min(count, limit));
                if (!extracted.func_190926_b()) {
                    count -= extracted.func_190916_E();
                    if (partialStack.func_190926_b()) {
                        partialStack = extracted;
                    } else {
                        partialStack.func_190917_f(extracted.func_190916_E());
                    }
                }
            }
        }
        if (!partialStack.func_190926_b()) {
            inventory.func_70296_d();
        }
        return partialStack;
    }
}
