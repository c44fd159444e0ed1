// Stand-in for net.minecraft.entity.item.ItemEntity (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70107_b(x, y, z);
        func_92058_a(stack);
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    /**
     * Gives the stack's hover name, where vanilla uses the entity's custom name or else the item's
     * translated description id.
     */
    @Override
    public ITextComponent func_200200_C_() {
        return item.func_200301_q();
    }
}
