package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

/**
 * Button showing a localised text label.
 */
public class WidgetTextButton extends WidgetButton {

    public static final ResourceLocation WIDGETS_RESOURCE_LOCATION = new ResourceLocation(SCGlobal.MOD_ID, "textures/gui/widgets.png");

    private String text;
    private boolean isPressed = false;

    /**
     * Init.
     *
     * @param unlocalisedText  the unlocalised button text.
     * @param x                the button x offset.
     * @param y                the button y offset.
     * @param width            the button width (pixels).
     * @param btnListener      the button button listener.
     */
    public WidgetTextButton(String unlocalisedText,
                            int x, int y, int width,
                            WidgetButton.IButtonListener btnListener) {
        super(x, y, width, 18, btnListener);
        this.text = I18n.func_135052_a(unlocalisedText);
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    @Override
    public void draw(MatrixStack matrixStack, Minecraft minecraft, int xLeftTop, int yLeftTop, int mouseX, int mouseY) {

        // Draw T3
        minecraft.func_110434_K().func_110577_a(WIDGETS_RESOURCE_LOCATION);
        // The pressed frame is taken 18 pixels lower in the widgets texture.
        drawT3(matrixStack,
                xLeftTop, yLeftTop,
                getWidth(), getHeight(),
                94, isPressed
                        ? 18
                        : 0,
                36, 18);

        // Draw text
        drawString(matrixStack,
                text,
                xLeftTop + (getWidth() - getStringWidth(text)) / 2,
                yLeftTop + 5,
                isPressed
                        ? SCGlobal.GUI_COLOR_WHITE
                        : 0x000000);

        // Called last so the base button draws over the frame and label.
        super.draw(matrixStack, minecraft, xLeftTop, yLeftTop, mouseX, mouseY);
    }
}
