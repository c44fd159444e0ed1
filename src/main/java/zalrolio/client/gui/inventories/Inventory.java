/*
 * Base fixed-size inventory backed by an ItemStack array, with columns and visible rows describing
 * the on-screen grid and every slot starting as ItemStack.field_190927_a. Reads and writes check
 * the index range, writes trim stacks to func_70297_j_, and createSlot lets subclasses supply
 * their own slot types. The open, close and dirty hooks do nothing, and the player and stack
 * checks accept everything.
 */
package zalrolio.client.gui.inventories;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public abstract class Inventory implements IInventory {
    protected int columns;
    protected int visibleRows;
    protected int totalSlots;
    /**
     * columns times visibleRows; this is below totalSlots when the three-argument constructor is
     * given more slots than the grid shows, for example 36 shown with 9 columns and 4 visible
     * rows.
     */
    protected int maxSlotsShown;
    protected ItemStack[] inventory;

    public Inventory(int columns, int visibleRows, int totalSlots) {
        this.columns = columns;
        this.visibleRows = visibleRows;
        this.totalSlots = totalSlots;
        maxSlotsShown = this.columns * this.visibleRows;
        inventory = new ItemStack[this.totalSlots];
        for (int i = 0; i < this.totalSlots; i++) {
            inventory[i] = ItemStack.field_190927_a;
        }
    }

    /**
     * The total equals columns times rows, so every slot is visible.
     */
    public Inventory(int columns, int rows) {
        this(columns, rows, columns * rows);
    }

    public int getColumns() {
        return columns;
    }

    public int getVisibleRows() {
        return visibleRows;
    }

    public Slot createSlot(int index, int xPosition, int yPosition) {
        return new Slot(this, index, xPosition, yPosition);
    }

    @Override
    public int func_70302_i_() {
        return totalSlots;
    }

    public int getMaxSlotsShown() {
        return maxSlotsShown;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Indices outside 0 to func_70302_i_ - 1 read as ItemStack.field_190927_a instead of
        // throwing.
        if (index >= 0 && index < func_70302_i_()) {
            return inventory[index];
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // Out-of-range writes are ignored. An oversized stack is trimmed through func_190920_e on
        // the passed object itself, so under the default limit a stack of 100 is stored, and left
        // with the caller, as 64.
        if (index >= 0 && index < func_70302_i_()) {
            if (stack != null && stack.func_190916_E() > this.func_70297_j_()) {
                stack.func_190920_e(this.func_70297_j_());
            }
            inventory[index] = stack;
        }
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack existing = this.func_70301_a(index);

        // A request for at least the whole stack empties the slot and returns the stack itself; a
        // smaller request splits count off with func_77979_a and keeps the rest in the slot.
        if (!existing.func_190926_b()) {
            if (existing.func_190916_E() <= count) {
                func_70299_a(index, ItemStack.field_190927_a);
                return existing;
            } else {
                ItemStack part = existing.func_77979_a(count);
                func_70299_a(index, existing.func_190926_b() ? ItemStack.field_190927_a : existing);
                return part;
            }
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = this.func_70301_a(index);
        this.func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    /**
     * Returns the live backing array, which InventoryManager reads directly for counting.
     */
    public ItemStack[] getInventory() {
        return inventory;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
        // no-op
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        return true;
    }

    @Override
    public void func_174889_b(PlayerEntity player) {
        // no-op
    }

    @Override
    public void func_174886_c(PlayerEntity player) {
        // no-op
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public void func_174888_l() {
        // Writes the array directly instead of going through func_70299_a; CodingInventory's
        // override builds on this.
        int size = this.func_70302_i_();

        for (int i = 0; i < size; i++) {
            this.inventory[i] = ItemStack.field_190927_a;
        }
    }

    @Override
    public boolean func_191420_l() {
        // Checks every slot, visible or not.
        for (ItemStack stack : inventory) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }
}
