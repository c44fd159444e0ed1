/*
 * Draws a nine-slice background from the mod's widgets texture sized to the panel, then draws its
 * child widgets on top.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class WidgetPanel extends WidgetContainer {

    public static final ResourceLocation WIDGETS_TEXTURE_LOCATION = new ResourceLocation(SCGlobal.MOD_ID, "textures/gui/widgets.png");

    public WidgetPanel(int x, int y, int w, int h) {
        super(x, y, w, h);
    }

    @Override
    public void draw(MatrixStack matrixStack, Minecraft mc, int xLeftTop, int yLeftTop, int mouseX, int mouseY) {
        // The texture must be bound before drawT9 samples from it.
        mc.func_110434_K().func_110577_a(WIDGETS_TEXTURE_LOCATION);
        drawT9(matrixStack, xLeftTop, yLeftTop, this.getWidth(), this.getHeight(), 130, 36, 36, 36);
        // Children are drawn after the background so they appear over it.
        super.draw(matrixStack, mc, xLeftTop, yLeftTop, mouseX, mouseY);
    }
}
