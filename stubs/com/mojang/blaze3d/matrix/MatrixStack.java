// Stand-in for com.mojang.blaze3d.matrix.MatrixStack (Minecraft 1.16.5), written for this project's calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        Matrix4f identity = new Matrix4f();
        identity.func_226591_a_();
        stack.add(new Entry(identity));
    }

    public void func_227861_a_(double x, double y, double z) {
        stack.getLast().matrix.func_226595_a_(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
    }

    /**
     * Rotates only the pose matrix; Minecraft's also rotates a normal matrix, which this Entry
     * lacks.
     */
    public void func_227863_a_(Quaternion rotation) {
        stack.getLast().matrix.func_226595_a_(new Matrix4f(rotation));
    }

    public void func_227860_a_() {
        stack.addLast(new Entry(new Matrix4f(stack.getLast().matrix)));
    }

    public void func_227865_b_() {
        stack.removeLast();
    }

    public Entry func_227866_c_() {
        return stack.getLast();
    }

    public static final class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
