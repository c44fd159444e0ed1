// Stand-in for net.minecraft.nbt.ByteNBT (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Lacks the real class's equals, hashCode and value cache, so equal bytes in separate tags compare
 * unequal.
 */
public class ByteNBT extends NumberNBT {
    private final byte data;

    private ByteNBT(byte data) {
        this.data = data;
    }

    public static ByteNBT func_229671_a_(byte data) {
        return new ByteNBT(data);
    }

    public static ByteNBT func_229672_a_(boolean value) {
        return new ByteNBT(value ? (byte) 1 : 0);
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeByte(data);
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public ByteNBT func_74737_b() {
        return this;
    }

    @Override
    public Number func_209908_j() {
        return data;
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
