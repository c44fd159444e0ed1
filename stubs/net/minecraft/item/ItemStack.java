// Stand-in for net.minecraft.item.ItemStack (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.item;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this(item, count, null);
    }

    /**
     * capNBT is ignored, whereas the real constructor uses it to set up capabilities.
     */
    public ItemStack(IItemProvider item, int count, CompoundNBT capNBT) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int increment) {
        func_190920_e(count + increment);
    }

    public void func_190918_g(int decrement) {
        func_190917_f(-decrement);
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public ItemStack func_77979_a(int amount) {
        int i = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(i);
        func_190918_g(i);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) {
            copy.tag = tag.func_74737_b();
        }
        return copy;
    }

    public boolean func_77942_o() {
        return !func_190926_b() && tag != null && !tag.isEmpty();
    }

    public CompoundNBT func_77978_p() {
        return tag;
    }

    public void func_77982_d(CompoundNBT nbt) {
        this.tag = nbt;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    public CompoundNBT func_179543_a(String key) {
        return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
    }

    public CompoundNBT func_190925_c(String key) {
        if (tag != null && tag.func_150297_b(key, 10)) {
            return tag.func_74775_l(key);
        }
        CompoundNBT child = new CompoundNBT();
        func_196082_o().func_218657_a(key, child);
        return child;
    }

    public void func_196083_e(String key) {
        if (tag != null && tag.func_74764_b(key)) {
            tag.func_82580_o(key);
            if (tag.isEmpty()) {
                tag = null;
            }
        }
    }

    public ITextComponent func_200301_q() {
        CompoundNBT display = func_179543_a("display");
        // An unreadable Name is neither caught nor removed, and a Name that parses to null stays
        // in the tag, unlike the real stack.
        if (display != null && display.func_150297_b("Name", 8)) {
            ITextComponent name = ITextComponent.Serializer.func_240643_a_(display.func_74779_i("Name"));
            if (name != null) {
                return name;
            }
        }
        return func_77973_b().func_200295_i(this);
    }

    public ItemStack func_200302_a(ITextComponent name) {
        CompoundNBT display = func_190925_c("display");
        if (name != null) {
            display.func_74778_a("Name", ITextComponent.Serializer.func_150696_a(name));
        } else {
            display.func_82580_o("Name");
        }
        return this;
    }

    public boolean func_82837_s() {
        CompoundNBT display = func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public List<ITextComponent> func_82840_a(PlayerEntity player, ITooltipFlag flag) {
        List<ITextComponent> list = new ArrayList<>();
        // Only the name and lore lines are built, and player and flag are ignored; the real
        // tooltip also adds rarity colour, item details, enchantments, attributes and
        // advanced-mode lines.
        IFormattableTextComponent name = new StringTextComponent("").func_230529_a_(func_200301_q());
        if (func_82837_s()) {
            name.func_240699_a_(TextFormatting.ITALIC);
        }
        list.add(name);
        CompoundNBT display = func_179543_a("display");
        if (display != null && display.func_150299_b("Lore") == 9) {
            ListNBT lore = display.func_150295_c("Lore", 8);
            for (int i = 0; i < lore.size(); i++) {
                IFormattableTextComponent line = ITextComponent.Serializer.func_240643_a_(lore.func_150307_f(i));
                if (line != null) {
                    list.add(line);
                }
            }
        }
        return list;
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) count);
        // Capability data is never written under ForgeCaps, as the real method does.
        if (tag != null) {
            nbt.func_218657_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        // Unlike the real method, reads no ForgeCaps and does not catch a RuntimeException to
        // return the empty stack.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) {
            stack.tag = nbt.func_74775_l("tag");
        }
        return stack.func_190926_b() ? field_190927_a : stack;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && func_77973_b() == other.func_77973_b();
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b));
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        // Capability compatibility is not checked here, unlike the real comparison.
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        return a.count == b.count && a.func_77973_b() == b.func_77973_b() && func_77970_a(a, b);
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
