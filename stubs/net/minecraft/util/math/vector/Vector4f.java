// Stand-in for net.minecraft.util.math.vector.Vector4f (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.math.vector;

public class Vector4f {
    private final float[] v;

    public Vector4f(float x, float y, float z, float w) {
        v = new float[] {x, y, z, w};
    }

    public float func_195910_a() {
        return v[0];
    }

    public float func_195913_b() {
        return v[1];
    }

    public float func_195914_c() {
        return v[2];
    }

    public void func_229372_a_(Matrix4f matrix) {
        float[] r = new float[4];
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 4; k++) {
                r[i] += matrix.m[i * 4 + k] * v[k];
            }
        }
        System.arraycopy(r, 0, v, 0, 4);
    }
}
