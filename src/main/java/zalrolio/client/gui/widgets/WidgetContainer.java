package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.client.gui.GuiConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Container for Widgets.
 */
public class WidgetContainer extends Widget implements TwoLayerStateDrawable {

    // Widget list data
    private final List<Widget> widgetList = new ArrayList<>();

    /**
     * Creates a new widget container with origin (0, 0) and fixed width (256) and height (192)
     *
     * @see WidgetContainer#WidgetContainer(Collection)
     * @see WidgetContainer#WidgetContainer(int, int, int, int)
     * @see WidgetContainer#WidgetContainer(int, int, int, int, Collection)
     */
    public WidgetContainer() {
        // Default size 256 x 192 at origin (0, 0).
        super(0, 0, GuiConstants.BACKGROUND_IMAGE_WIDTH, GuiConstants.BACKGROUND_IMAGE_HEIGHT);
    }

    /**
     * Creates a new widget container with origin (0, 0) and fixed width (256) and height (192) and provides a list of {@link Widget}s
     *
     * @param widgets list of widgets to add
     *
     * @see WidgetContainer#WidgetContainer()
     * @see WidgetContainer#WidgetContainer(int, int, int, int)
     * @see WidgetContainer#WidgetContainer(int, int, int, int, Collection)
     */
    public WidgetContainer(Collection<Widget> widgets) {
        this(0, 0, GuiConstants.BACKGROUND_IMAGE_WIDTH, GuiConstants.BACKGROUND_IMAGE_HEIGHT, widgets);
    }

    /**
     * Creates a new widget container with fixed (x,y)-offset and size
     *
     * @param x         x offset of the container origin
     * @param y         y offset of the container origin
     * @param width     width of the widget container
     * @param height    height of the widget container
     *
     * @see WidgetContainer#WidgetContainer()
     * @see WidgetContainer#WidgetContainer(Collection)
     * @see WidgetContainer#WidgetContainer(int, int, int, int, Collection)
     */
    public WidgetContainer(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    /**
     * Creates a new widget container with fixed (x,y)-offset and size and provides a list of {@link Widget}s
     *
     * @param x         x offset of the container origin
     * @param y         y offset of the container origin
     * @param width     width of the widget container
     * @param height    height of the widget container
     * @param widgets   list of widgets to add
     *
     * @see WidgetContainer#WidgetContainer()
     * @see WidgetContainer#WidgetContainer(Collection)
     * @see WidgetContainer#WidgetContainer(int, int, int, int)
     */
    public WidgetContainer(int x, int y, int width, int height, Collection<Widget> widgets) {
        super(x, y, width, height);
        // Children are kept in the given order. That order is the order used for drawing and for
        // passing on events.
        widgetList.addAll(widgets);
        for (Widget widget : widgets) {
            widget.setParent(this);
        }
    }

    /**
     * Manually add a new widget
     *
     * @param widget adds a new widget to the end of the list
     */
    public void addWidget(Widget widget) {
        widgetList.add(widget);
        // The widget is appended last, so it draws after and above the earlier children.
        widget.setParent(this);
    }


    /**
     * Ticks all contained widgets
     */
    @Override
    public void tick() {
        // size() is read on every pass, so a widget appended during a tick is also ticked in the
        // same pass.
        for (int i = 0; i < widgetList.size(); i++) {
            widgetList.get(i).tick();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Visibility is pushed to every child, replacing whatever each child had set before.
        for (Widget widget : widgetList) {
            widget.setVisible(visible);
        }
    }

    /**
     * Overrides the parent method to create the background layer.
     *
     * @see Widget#drawGuiContainerBackgroundLayer(MatrixStack, int, int)
     */
    @Override
    public void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        // Only the container's own visibility is checked here, not each child's. Mouse coordinates
        // are passed on untranslated, unlike in the event handlers below.
        if (isVisible()) {
            for (Widget widget : widgetList) {
                if (widget instanceof TwoLayerStateDrawable) {
                    ((TwoLayerStateDrawable) widget).drawGuiContainerBackgroundLayer(matrixStack, mouseX, mouseY);
                }
            }
        }
    }

    /**
     * Overrides the parent method to create the foreground layer.
     *
     * @see Widget#drawGuiContainerForegroundLayer(MatrixStack, int, int)
     */
    @Override
    public void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        if (isVisible()) {
            for (Widget widget : widgetList) {
                // Children that do not implement TwoLayerStateDrawable get no layer drawing.
                if (widget instanceof TwoLayerStateDrawable) {
                    ((TwoLayerStateDrawable) widget).drawGuiContainerForegroundLayer(matrixStack, mouseX, mouseY);
                }
            }
        }
    }

    /**
     * When the widget is rendered, render all of the components in the widgetList
     *
     * @see Widget#draw(MatrixStack, Minecraft, int, int, int, int)
     */
    @Override
    public void draw(MatrixStack matrixStack, Minecraft mc, int xLeftTop, int yLeftTop, int mouseX, int mouseY) {
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            if (widget.isVisible()) {
                // The child's offset is added to the origin and subtracted from the mouse
                // position, putting both in the child's frame.
                widget.draw(matrixStack, mc, xLeftTop + widget.getRelXPosition(), yLeftTop + widget.getRelYPosition(),
                        mouseX - widget.getRelXPosition(), mouseY - widget.getRelYPosition());
            }
        }
    }

    /**
     * Draws the foreground of all visible components in the widgetList
     *
     * @see Widget#drawForeground(Minecraft, int, int, int, int)
     */
    @Override
    public void drawForeground(Minecraft mc, int xOrigin, int yOrigin, int mouseX, int mouseY) {
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            if (widget.isVisible()) {
                // This shifts by the container's own position, not the child's, so children
                // receive the same origin here.
                widget.drawForeground(mc, xOrigin + getRelXPosition(), yOrigin + getRelYPosition(),
                        mouseX - getRelXPosition(), mouseY - getRelYPosition());
            }
        }
    }

    /**
     * When the mouses position is moved the method is called
     *
     * @param mouseX    new x-position of the mouse
     * @param mouseY    new y-position of the mouse
     *
     * @see Widget#mouseMoved(int, int)
     */
    @Override
    public void mouseMoved(int mouseX, int mouseY) {
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            if (widget.isVisible()) {
                widget.mouseMoved(mouseX - widget.getRelXPosition(), mouseY - widget.getRelYPosition());
            }
        }
    }

    /**
     * When a mouse button is clicked the method is called
     *
     * @param mouseX    new x-position of the mouse
     * @param mouseY    new y-position of the mouse
     *
     * @see Widget#mousePressed(int, int, int)
     */
    @Override
    public boolean mousePressed(int mouseX, int mouseY, int mouseButton) {
        boolean handled = false;
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            if (widget.isVisible()) {
                // The non-short-circuit |= passes the press to every visible child, even after an
                // earlier one handled it.
                handled |= widget.mousePressed(mouseX - widget.getRelXPosition(), mouseY - widget.getRelYPosition(), mouseButton);
            }
        }
        return handled;
    }


    /**
     * When a mouse button is released the method is called
     *
     * @param mouseX    new x-position of the mouse
     * @param mouseY    new y-position of the mouse
     *
     * @see Widget#mouseReleased(int, int, int)
     */
    @Override
    public boolean mouseReleased(int mouseX, int mouseY, int mouseButton) {
        boolean handled = false;
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            if (widget.isVisible()) {
                // Every visible child sees the release, so one that started a drag can end it.
                handled |= widget.mouseReleased(mouseX - widget.getRelXPosition(), mouseY - widget.getRelYPosition(), mouseButton);
            }
        }
        return handled;
    }

    /**
     * Overrides the parent method to deal with scrolling
     *
     * @see Widget#mouseScrolled(double, double, double)
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollDelta) {
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            if (widget.isVisible()) {
                // The children's results are ignored and the method always returns false. The
                // event therefore never counts as used here.
                widget.mouseScrolled(mouseX - widget.getRelXPosition(), mouseY - widget.getRelYPosition(), scrollDelta);
            }
        }
        return false;
    }

    /**
     * Overrides the parent method to deal with key pressing
     *
     * @return whether the key press was handled
     *
     * @see Widget#keyPressed(int, int, int)
     */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        boolean handled = false;
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            if (widget.isVisible()) {
                // No coordinates go with a key press; each visible child decides for itself
                // whether it applies, for example by pointer position.
                handled |= widget.keyPressed(keyCode, scanCode, modifiers);
            }
        }
        return handled;
    }

    /**
     * Overrides the parent method to deal with character typing
     *
     * @see Widget#charTyped(char, int)
     */
    @Override
    public boolean charTyped(char typedChar, int modifiers) {
        boolean handled = false;
        for (int i = 0; i < widgetList.size(); i++) {
            Widget widget = widgetList.get(i);
            // && skips invisible children without calling them. Visible children are still called
            // after an earlier one handled the character.
            handled |= widget.isVisible() && widget.charTyped(typedChar, modifiers);
        }
        return handled;
    }

}
