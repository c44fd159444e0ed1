/*
 * Single-line label. It draws nothing in the background layer and, while visible, draws its text
 * at its absolute position in the foreground. The colour is SCGlobal.GUI_COLOR_DARK_GREY unless
 * one is given.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;

/**
 * A line of text, drawn in the foreground layer.
 */
public class TextWidget extends Widget implements TwoLayerStateDrawable {

    private final String text;
    private final int color;

    public TextWidget(String text, int x, int y) {
        this(text, x, y, SCGlobal.GUI_COLOR_DARK_GREY);
    }

    public TextWidget(String text, int x, int y, int color) {
        // Width is 0 whatever the text, so isMouseOnWidget is never true for a label.
        super(x, y, 0, 9);
        this.text = text;
        this.color = color;
    }

    @Override
    public void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
    }

    @Override
    public void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        if (isVisible()) {
            drawString(matrixStack, text, getAbsoluteXPosition(), getAbsoluteYPosition(), color);
        }
    }
}
