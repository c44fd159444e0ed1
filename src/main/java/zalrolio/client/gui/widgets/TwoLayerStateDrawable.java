package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

/**
 * Interface for widget and wrapper classes that need two layer of state drawing functions.  First the components render, and then the states (mouseover, disabled) render for
 * those components
 */
public interface TwoLayerStateDrawable {
    /**
     * Drawing the non-interactive background layer of the Widget. Might be used for background color.
     *
     * @param matrixStack       Interface for matrix transformations object
     * @param mouseX            x-position of mouse, relative to parent element
     * @param mouseY            y-position of mouse, relative to parent element
     */
    void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY);

    /**
     * Drawing the foreground layer of the Widget. Here the content of the widget is drawn.
     *
     * @param matrixStack       Interface for matrix transformations object
     * @param mouseX            x-position of mouse, relative to parent element
     * @param mouseY            y-position of mouse, relative to parent element
     */
    void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY);
}
