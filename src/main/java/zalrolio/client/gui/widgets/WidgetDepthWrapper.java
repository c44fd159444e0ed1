/*
 * Wraps one widget so that both of its draw layers are shifted by depth, and makes the widget's
 * visibility follow the wrapper. The constructor places the wrapper at 0,0 and sizes it to reach
 * the widget's far corner. For example, a widget at 10,20 of size 30 by 40 gives a wrapper of 40
 * by 60, and the constructor then sets itself as the widget's parent. Only drawing and visibility
 * are forwarded here.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

/**
 * Draws the wrapped widget's layers moved by depth towards the viewer, in front of what lies at
 * the same place. The wrapper sits at its parent's origin, so the widget keeps its position.
 */
public class WidgetDepthWrapper extends Widget implements TwoLayerStateDrawable {

    private final Widget widget;
    private final int depth;

    public WidgetDepthWrapper(Widget widget, int depth) {
        super(0, 0, widget.getRelXPosition() + widget.getWidth(), widget.getRelYPosition() + widget.getHeight());
        this.widget = widget;
        this.depth = depth;
        widget.setParent(this);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hiding the wrapper also hides the wrapped widget, so widgets that check isVisible in
        // their layers draw nothing.
        widget.setVisible(visible);
    }

    @Override
    public void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        // A wrapped widget that is not a TwoLayerStateDrawable draws nothing through the wrapper.
        if (widget instanceof TwoLayerStateDrawable) {
            matrixStack.func_227860_a_();
            // Both layers use the same depth shift. It is applied inside its own stack level, so
            // later draws are not moved.
            matrixStack.func_227861_a_(0, 0, depth);
            ((TwoLayerStateDrawable) widget).drawGuiContainerBackgroundLayer(matrixStack, mouseX, mouseY);
            matrixStack.func_227865_b_();
        }
    }

    @Override
    public void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        if (widget instanceof TwoLayerStateDrawable) {
            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(0, 0, depth);
            ((TwoLayerStateDrawable) widget).drawGuiContainerForegroundLayer(matrixStack, mouseX, mouseY);
            matrixStack.func_227865_b_();
        }
    }
}
