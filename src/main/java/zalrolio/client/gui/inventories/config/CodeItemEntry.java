/*
 * A single icon id and amount, saved to and loaded from NBT under the keys "id" and "amount".
 * Entries sort by icon id alone.
 */
package zalrolio.client.gui.inventories.config;

import net.minecraft.nbt.CompoundNBT;

public class CodeItemEntry implements Comparable<CodeItemEntry> {
    private final int id;
    private final int amount;

    public CodeItemEntry(int id, int amount) {
        this.id = id;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "Config{iconId=" + id + ", amount=" + amount + "}";
    }

    public int getAmount() {
        return amount;
    }

    public int getIconId() {
        return id;
    }

    public static CodeItemEntry readFromNBT(CompoundNBT tag) {
        return new CodeItemEntry(
            tag.func_74762_e("id"),
            tag.func_74762_e("amount"));
    }

    public CompoundNBT createCompoundNBT() {
        CompoundNBT compound = new CompoundNBT();
        compound.func_74768_a("amount", amount);
        compound.func_74768_a("id", id);
        return compound;
    }

    @Override
    public int compareTo(CodeItemEntry other) {
        // Two entries with the same icon id compare as 0 whatever their amounts, so a sort keeps
        // them next to each other.
        return Integer.compare(this.getIconId(), other.getIconId());
    }
}
