// Stand-in for net.minecraft.nbt.IntArrayNBT (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Implements only INBT, unlike Minecraft, where this class is a CollectionNBT of IntNBT with list
 * methods.
 */
public class IntArrayNBT implements INBT {
    private int[] intArray;

    public IntArrayNBT(int[] data) {
        this.intArray = data;
    }

    public IntArrayNBT(List<Integer> data) {
        this.intArray = new int[data.size()];
        for (int i = 0; i < intArray.length; i++) {
            intArray[i] = data.get(i);
        }
    }

    public int[] func_150302_c() {
        return intArray;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(intArray.length);
        for (int i : intArray) {
            output.writeInt(i);
        }
    }

    @Override
    public byte func_74732_a() {
        return 11;
    }

    @Override
    public IntArrayNBT func_74737_b() {
        return new IntArrayNBT(intArray.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayNBT && Arrays.equals(((IntArrayNBT) o).intArray, intArray);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(intArray);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < intArray.length; i++) {
            sb.append(i > 0 ? "," : "").append(intArray[i]);
        }
        return sb.append(']').toString();
    }
}
