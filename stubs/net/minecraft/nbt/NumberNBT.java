// Stand-in for net.minecraft.nbt.NumberNBT (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public int func_150287_d() {
        return func_209908_j().intValue();
    }

    /** Keeps the low 8 bits, as a narrowing cast does. */
    public byte func_150290_f() {
        return func_209908_j().byteValue();
    }

    public abstract Number func_209908_j();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumberNBT) o).func_209908_j().equals(func_209908_j());
    }

    @Override
    public int hashCode() {
        return func_209908_j().hashCode();
    }
}
