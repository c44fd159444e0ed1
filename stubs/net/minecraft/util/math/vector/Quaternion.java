// Stand-in for net.minecraft.util.math.vector.Quaternion (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.math.vector;

public final class Quaternion {
    final float x;
    final float y;
    final float z;
    final float w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2.0F;
        float s = (float) Math.sin(half);
        x = axis.func_195899_a() * s;
        y = axis.func_195900_b() * s;
        z = axis.func_195902_c() * s;
        w = (float) Math.cos(half);
    }
}
