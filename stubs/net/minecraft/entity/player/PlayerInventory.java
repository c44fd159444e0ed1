// Stand-in for net.minecraft.entity.player.PlayerInventory (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.INameable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps vanilla's slot layout and index lookups, but has none of its adding, picking or
 * stack-merging methods.
 */
public class PlayerInventory implements IInventory, INameable {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    public void func_70437_b(ItemStack stack) {
        this.itemStack = stack;
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    @Override
    public boolean func_191420_l() {
        for (List<ItemStack> list : allInventories) {
            for (ItemStack stack : list) {
                if (!stack.func_190926_b()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        for (List<ItemStack> list : allInventories) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (List<ItemStack> list : allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    /**
     * Does nothing here, while vanilla increments a change counter.
     */
    @Override
    public void func_70296_d() {
    }

    /**
     * Always true here, while vanilla refuses a removed player or one whose squared distance is
     * over 64.
     */
    @Override
    public boolean func_70300_a(PlayerEntity player) {
        return true;
    }

    @Override
    public void func_174888_l() {
        for (List<ItemStack> list : allInventories) {
            list.clear();
        }
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new TranslationTextComponent("container.inventory");
    }
}
