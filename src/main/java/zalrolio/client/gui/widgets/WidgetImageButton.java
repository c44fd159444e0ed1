/*
 * Gives WidgetButton a texture. Clicks, locking and the lock overlay come from the parent class,
 * while this class draws the texture in the background layer when the button is visible. The
 * foreground layer is left empty.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * Button drawn as a texture in the background layer.
 */
public class WidgetImageButton extends WidgetButton implements TwoLayerStateDrawable {

    private final ResourceLocation texture;

    public WidgetImageButton(ResourceLocation texture, int x, int y, int width, int height, IButtonListener btnListener) {
        super(x, y, width, height, btnListener);
        this.texture = texture;
    }

    @Override
    public void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        if (isVisible()) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
            // Draws the same way as WidgetImage: the whole texture covers the button's rectangle.
            // The locked overlay comes from the inherited draw, not from this layer.
            func_238463_a_(matrixStack, getAbsoluteXPosition(), getAbsoluteYPosition(), 0, 0, getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    @Override
    public void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
    }
}
