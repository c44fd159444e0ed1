// Stand-in for net.minecraft.nbt.INBT (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    void func_74734_a(DataOutput output) throws IOException;

    byte func_74732_a();

    INBT func_74737_b();

    default String func_150285_a_() {
        return toString();
    }
}
