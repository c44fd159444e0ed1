// Stand-in for net.minecraft.util.math.vector.Matrix4f (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.math.vector;

public final class Matrix4f {
    /** Row-major: m[row * 4 + column]. */
    final float[] m = new float[16];

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f(Quaternion q) {
        float x = q.x, y = q.y, z = q.z, w = q.w;
        m[0] = 1 - 2 * (y * y + z * z);
        m[1] = 2 * (x * y - z * w);
        m[2] = 2 * (x * z + y * w);
        m[4] = 2 * (x * y + z * w);
        m[5] = 1 - 2 * (z * z + x * x);
        m[6] = 2 * (y * z - x * w);
        m[8] = 2 * (x * z - y * w);
        m[9] = 2 * (y * z + x * w);
        m[10] = 1 - 2 * (x * x + y * y);
        m[15] = 1;
    }

    public void func_226591_a_() {
        java.util.Arrays.fill(m, 0);
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    public void func_226595_a_(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    r[i * 4 + j] += m[i * 4 + k] * other.m[k * 4 + j];
                }
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    public static Matrix4f func_226599_b_(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.func_226591_a_();
        t.m[3] = x;
        t.m[7] = y;
        t.m[11] = z;
        return t;
    }
}
