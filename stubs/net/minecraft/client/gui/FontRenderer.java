// Stand-in for net.minecraft.client.gui.FontRenderer (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.ITextComponent;

/** Draws no pixels: every string drawn is recorded as "x,y text" in screen coordinates. */
public class FontRenderer {
    /** Every glyph of the stand-in font is this wide, spacing included. */
    private static final int CHAR_WIDTH = 6;

    public final List<String> drawn = new ArrayList<>();
    /** Offset in effect while drawing (the container screen's foreground layer is drawn at the window's origin). */
    public int translateX, translateY;

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        drawn.add((int) x + translateX + "," + ((int) y + translateY) + " " + text);
        return (int) x + func_78256_a(text);
    }

    public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) {
        return func_238421_b_(matrixStack, text, x, y, color) + 1;
    }

    public int func_243248_b(MatrixStack matrixStack, ITextComponent text, float x, float y, int color) {
        return func_238421_b_(matrixStack, text.getString(), x, y, color);
    }

    public int func_243246_a(MatrixStack matrixStack, ITextComponent text, float x, float y, int color) {
        return func_238405_a_(matrixStack, text.getString(), x, y, color);
    }
}
