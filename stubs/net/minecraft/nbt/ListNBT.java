// Stand-in for net.minecraft.nbt.ListNBT (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends CollectionNBT<INBT> {
    private final List<INBT> tagList;
    private byte tagType;

    public ListNBT() {
        this(new ArrayList<INBT>(), (byte) 0);
    }

    ListNBT(List<INBT> list, byte type) {
        this.tagList = list;
        this.tagType = type;
    }

    private boolean accepts(INBT nbt) {
        if (nbt.func_74732_a() == 0) {
            return false;
        }
        if (tagType == 0) {
            tagType = nbt.func_74732_a();
            return true;
        }
        return tagType == nbt.func_74732_a();
    }

    @Override
    public INBT get(int index) {
        return tagList.get(index);
    }

    @Override
    public INBT set(int index, INBT nbt) {
        INBT old = get(index);
        if (!accepts(nbt)) {
            throw new UnsupportedOperationException(String.format("Trying to add tag of type %d to list of %d", nbt.func_74732_a(), tagType));
        }
        tagList.set(index, nbt);
        return old;
    }

    @Override
    public void add(int index, INBT nbt) {
        if (!accepts(nbt)) {
            throw new UnsupportedOperationException(String.format("Trying to add tag of type %d to list of %d", nbt.func_74732_a(), tagType));
        }
        tagList.add(index, nbt);
    }

    @Override
    public INBT remove(int index) {
        INBT old = tagList.remove(index);
        if (tagList.isEmpty()) {
            tagType = 0;
        }
        return old;
    }

    @Override
    public int size() {
        return tagList.size();
    }

    public CompoundNBT func_150305_b(int i) {
        if (i >= 0 && i < size() && get(i).func_74732_a() == 10) {
            return (CompoundNBT) get(i);
        }
        return new CompoundNBT();
    }

    public String func_150307_f(int i) {
        if (i >= 0 && i < size()) {
            INBT nbt = get(i);
            return nbt.func_74732_a() == 8 ? nbt.func_150285_a_() : nbt.toString();
        }
        return "";
    }

    public int func_150303_d() {
        return tagType;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
        output.writeByte(tagType);
        output.writeInt(tagList.size());
        for (INBT nbt : tagList) {
            nbt.func_74734_a(output);
        }
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public ListNBT func_74737_b() {
        List<INBT> copy = new ArrayList<>();
        for (INBT nbt : tagList) {
            copy.add(nbt.func_74737_b());
        }
        return new ListNBT(copy, tagType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            sb.append(i > 0 ? "," : "").append(tagList.get(i));
        }
        return sb.append(']').toString();
    }
}
