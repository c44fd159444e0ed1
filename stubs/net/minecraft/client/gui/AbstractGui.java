// Stand-in for net.minecraft.client.gui.AbstractGui (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

/** Fills and blits draw no pixels in the stand-in; text goes through the FontRenderer, which records it. */
public abstract class AbstractGui {
    public static void func_238467_a_(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int color) {
    }

    protected void func_238468_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
    }

    protected void func_238473_b_(MatrixStack matrixStack, int x, int minY, int maxY, int color) {
        // Unlike the real vertical line, a reversed minY and maxY are not swapped before filling.
        func_238467_a_(matrixStack, x, minY + 1, x + 1, maxY, color);
    }

    public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
        func_238463_a_(matrixStack, x, y, u, v, width, height, 256, 256);
    }

    public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        func_238466_a_(matrixStack, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public static void func_238466_a_(MatrixStack matrixStack, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }

}
