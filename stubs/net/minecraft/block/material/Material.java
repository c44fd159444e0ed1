// Stand-in for net.minecraft.block.material.Material (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.block.material;

/**
 * Keeps only the solid flag out of vanilla Material's several properties.
 */
public final class Material {
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151578_c = new Material(true);
    public static final Material field_151576_e = new Material(true);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean func_76220_a() {
        return solid;
    }
}
