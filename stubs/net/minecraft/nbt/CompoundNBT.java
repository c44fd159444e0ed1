// Stand-in for net.minecraft.nbt.CompoundNBT (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tagMap;

    public CompoundNBT() {
        this(new HashMap<String, INBT>());
    }

    protected CompoundNBT(Map<String, INBT> map) {
        this.tagMap = map;
    }

    public Set<String> func_150296_c() {
        return tagMap.keySet();
    }

    public int func_186856_d() {
        return tagMap.size();
    }

    public boolean isEmpty() {
        return tagMap.isEmpty();
    }

    public INBT func_218657_a(String key, INBT value) {
        if (value == null) {
            throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        }
        return tagMap.put(key, value);
    }

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, ByteNBT.func_229671_a_(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, IntNBT.func_229692_a_(value));
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, StringNBT.func_229705_a_(value));
    }

    public void func_74783_a(String key, int[] value) {
        tagMap.put(key, new IntArrayNBT(value));
    }

    public void func_197646_b(String key, List<Integer> value) {
        tagMap.put(key, new IntArrayNBT(value));
    }

    public void func_74757_a(String key, boolean value) {
        tagMap.put(key, ByteNBT.func_229672_a_(value));
    }

    public INBT func_74781_a(String key) {
        return tagMap.get(key);
    }

    public byte func_150299_b(String key) {
        INBT nbt = tagMap.get(key);
        return nbt == null ? 0 : nbt.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        if (id == type) {
            return true;
        }
        if (type != 99) {
            return false;
        }
        return id >= 1 && id <= 6;
    }

    public byte func_74771_c(String key) {
        return func_150297_b(key, 99) ? ((NumberNBT) tagMap.get(key)).func_150290_f() : 0;
    }

    public int func_74762_e(String key) {
        return func_150297_b(key, 99) ? ((NumberNBT) tagMap.get(key)).func_150287_d() : 0;
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? tagMap.get(key).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? ((IntArrayNBT) tagMap.get(key)).func_150302_c() : new int[0];
    }

    public CompoundNBT func_74775_l(String key) {
        return func_150297_b(key, 10) ? (CompoundNBT) tagMap.get(key) : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        if (func_150299_b(key) == 9) {
            ListNBT list = (ListNBT) tagMap.get(key);
            if (!list.isEmpty() && list.func_150303_d() != type) {
                return new ListNBT();
            }
            return list;
        }
        return new ListNBT();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public CompoundNBT func_197643_a(CompoundNBT other) {
        for (String key : other.tagMap.keySet()) {
            INBT nbt = other.tagMap.get(key);
            if (nbt.func_74732_a() == 10 && func_150297_b(key, 10)) {
                func_74775_l(key).func_197643_a((CompoundNBT) nbt);
            } else {
                func_218657_a(key, nbt.func_74737_b());
            }
        }
        return this;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> entry : tagMap.entrySet()) {
            output.writeByte(entry.getValue().func_74732_a());
            output.writeUTF(entry.getKey());
            entry.getValue().func_74734_a(output);
        }
        output.writeByte(0);
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public CompoundNBT func_74737_b() {
        Map<String, INBT> copy = new HashMap<>();
        for (Map.Entry<String, INBT> entry : tagMap.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().func_74737_b());
        }
        return new CompoundNBT(copy);
    }

    @Override
    public boolean equals(Object o) {
        // Map equality uses each entry's own equals, so ByteNBT entries, which here lack an equals
        // override, match only as the same instance.
        return o instanceof CompoundNBT && ((CompoundNBT) o).tagMap.equals(tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, INBT> entry : new TreeMap<>(tagMap).entrySet()) {
            // Keys are written as they stand, while the real method quotes keys holding characters
            // outside letters, digits and . _ + -.
            sb.append(sb.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
