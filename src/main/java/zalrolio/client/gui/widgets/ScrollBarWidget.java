package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.client.gui.GuiConstants;
import zalrolio.SCGlobal;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

/**
 * Container for Scrollbar
 */
public class ScrollBarWidget extends Widget implements TwoLayerStateDrawable {
    /**
     * The bar is stacked vertically: a 4 px up button at the top, a 4 px down button at the
     * bottom, and the track filling the height - 8 px between them. The slider moves over the
     * track.
     */
    private final WidgetImageButton scrollBarTopBtn;
    private final WidgetImageButton scrollBarBottomBtn;
    private final WidgetImage scrollBarMiddleImg;
    private final WidgetImage scrollBarSliderImg;
    /**
     * Called only from mouseMoved while the slider is dragged, with a value clamped to 0..1.
     * Button presses and updateBar do not call it.
     */
    private final Consumer<Float> progressUpdateCallback;

    /**
     * Relative Y position of mouse on slider when slider was pressed / grabbed.
     * -1 if scroller was not pressed.
     */
    private int scrollBarSliderDragOffset = -1;

    /**
     * Creates a new scroll bar widget
     *
     * @param xOffset                 x-offset relative to parent element
     * @param yOffset                 y-offset relative to parent element
     * @param width                   width of the widget
     * @param height                  height of the widget
     * @param progressUpdateCallback  consumer will be called whenever the value of the scroller has changed
     *                                argument: float -> relative (0-1) progress of scroller
     * @param scrollUpBtnListener     callback listener for pressing scroller up button
     * @param scrollDownBtnListener   callback listener for pressing scroller down button
     */
    public ScrollBarWidget(int xOffset, int yOffset, int width, int height, Consumer<Float> progressUpdateCallback,
                           WidgetButton.IButtonListener scrollUpBtnListener, WidgetButton.IButtonListener scrollDownBtnListener) {
        super(xOffset, yOffset, width, height);
        scrollBarTopBtn = new WidgetImageButton(SCGlobal.SCROLL_BAR_TOP_TEXTURE, 0, 0, width, GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT, scrollUpBtnListener);
        scrollBarTopBtn.setParent(this);
        scrollBarBottomBtn = new WidgetImageButton(SCGlobal.SCROLL_BAR_BOTTOM_TEXTURE, 0, height - GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT, width, GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT, scrollDownBtnListener);
        scrollBarBottomBtn.setParent(this);
        scrollBarMiddleImg = new WidgetImage(SCGlobal.SCROLL_BAR_MIDDLE_TEXTURE, 0, GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT, width, height - 2 * GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT);
        scrollBarMiddleImg.setParent(this);
        // The slider starts as large as the whole track; updateBar sets its real size and
        // position.
        scrollBarSliderImg = new WidgetImage(SCGlobal.SCROLL_BAR_SLIDER_TEXTURE, 0, GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT, width, height - 2 * GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT);
        scrollBarSliderImg.setParent(this);
        this.progressUpdateCallback = progressUpdateCallback;
    }

    /**
     * Update position and size of scrollbar
     *
     * @param fullContentHeight     full height of all scrollable content (shown and not shown)
     * @param visibleContentHeight  the visible height
     * @param currentContentOffset  the offset from top where scrolling begins. Full range is between 0 and (fullContentHeight - visibleContentHeight),
     *                              larger values are truncated accordingly. Only relative position of the slider is affected by this value.
     */
    public void updateBar(int fullContentHeight, int visibleContentHeight, int currentContentOffset) {
        // Progress is the offset as a fraction of the scrollable range. Example: full 200, visible
        // 50, offset 75 gives 75 / 150 = 0.5. When the content fits, progress is 0, which also
        // avoids dividing by zero. Offsets past the range are capped at 1.
        float progress = visibleContentHeight >= fullContentHeight ? 0 : ((float) currentContentOffset / (fullContentHeight - visibleContentHeight));
        if (progress > 1) {
            progress = 1;
        }
        // The slider length is proportional to the visible share of the content. Example: height
        // 108 gives a 100 px track; 50 of 200 visible gives a 25 px slider. When the content fits,
        // the slider fills the track.
        float sliderLength = visibleContentHeight >= fullContentHeight ? getHeight() - 2 * GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT : ((float) ((getHeight() - 2 * GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT) * visibleContentHeight) / fullContentHeight);
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        scrollBarSliderImg.resize(getWidth(), (int) (sliderLength + 0.5));
        // The slider top is 4 plus progress times its free travel. Example: track 100, slider 25,
        // progress 0.5 gives 4 + (int)(37.5 + 0.5) = 42.
        scrollBarSliderImg.setPosition(scrollBarSliderImg.getRelXPosition(), GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT + (int) ((progress * ((getHeight() - 2 * GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT) - sliderLength)) + 0.5));
    }

    @Override
    public boolean mousePressed(int mouseX, int mouseY, int mouseButton) {
        // Each button gets coordinates translated into its own frame. The non-short-circuit |=
        // means the bottom button is always asked as well.
        boolean handled = scrollBarTopBtn.mousePressed(mouseX - scrollBarTopBtn.getRelXPosition(), mouseY - scrollBarTopBtn.getRelYPosition(), mouseButton);
        handled |= scrollBarBottomBtn.mousePressed(mouseX - scrollBarBottomBtn.getRelXPosition(), mouseY - scrollBarBottomBtn.getRelYPosition(), mouseButton);
        if (mouseButton == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            // Check for left-click: Grab the slider, if mouse is located on the slider
            if (mouseX >= 0 && mouseX < getWidth() && mouseY >= scrollBarSliderImg.getRelYPosition() && mouseY < scrollBarSliderImg.getRelYPosition() + scrollBarSliderImg.getHeight()) {
                // Remembering where inside the slider it was grabbed keeps the slider from jumping
                // so its top meets the cursor on the first move.
                this.scrollBarSliderDragOffset = mouseY - scrollBarSliderImg.getRelYPosition();
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public boolean mouseReleased(int mouseX, int mouseY, int mouseButton) {
        boolean handled = scrollBarTopBtn.mouseReleased(mouseX - scrollBarTopBtn.getRelXPosition(), mouseY - scrollBarTopBtn.getRelYPosition(), mouseButton);
        handled |= scrollBarBottomBtn.mouseReleased(mouseX - scrollBarBottomBtn.getRelXPosition(), mouseY - scrollBarBottomBtn.getRelYPosition(), mouseButton);
        // Release drag of scroller slider on any mouse button
        if (scrollBarSliderDragOffset != -1) {
            // Resetting to -1 ends the drag; mouseMoved only moves the slider while this is not
            // -1.
            scrollBarSliderDragOffset = -1;
            handled = true;
        }
        return handled;
    }

    @Override
    public void mouseMoved(int mouseX, int mouseY) {
        scrollBarTopBtn.mouseMoved(mouseX - scrollBarTopBtn.getRelXPosition(), mouseY - scrollBarTopBtn.getRelYPosition());
        scrollBarBottomBtn.mouseMoved(mouseX - scrollBarBottomBtn.getRelXPosition(), mouseY - scrollBarBottomBtn.getRelYPosition());

        if (scrollBarSliderDragOffset != -1) {
            // Slider is pressed and moved around: Update position of slider and call callback to change content position
            int newSliderY = mouseY - scrollBarSliderDragOffset;
            int sliderLength = scrollBarSliderImg.getHeight();
            // Maps the slider's top, less the 4 px up button above the track, over its free travel
            // (track minus slider) to 0..1, then clamps so dragging past either end stops at the
            // limit.
            float progress = (float) (newSliderY - GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT) / ((getHeight() - 2 * GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT) - sliderLength);
            progress = progress < 0 ? 0 : progress > 1 ? 1 : progress;
            // Uses the same rounding and 4 px top offset as updateBar, so dragging and redrawing
            // place the slider alike.
            scrollBarSliderImg.setPosition(scrollBarSliderImg.getRelXPosition(), (GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT + (int) ((progress * ((getHeight() - 2 * GuiConstants.SCROLL_BAR_BUTTONS_HEIGHT) - sliderLength)) + 0.5)));
            progressUpdateCallback.accept(progress);
        }
    }

    /**
     * The buttons and track are drawn in the background pass. The slider is drawn alone in the
     * foreground pass so it always lies on top of the track.
     */
    @Override
    public void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        scrollBarTopBtn.drawGuiContainerBackgroundLayer(matrixStack, mouseX - scrollBarTopBtn.getRelXPosition(), mouseY - scrollBarTopBtn.getRelYPosition());
        scrollBarTopBtn.drawGuiContainerForegroundLayer(matrixStack, mouseX - scrollBarTopBtn.getRelXPosition(), mouseY - scrollBarTopBtn.getRelYPosition());
        scrollBarBottomBtn.drawGuiContainerBackgroundLayer(matrixStack, mouseX - scrollBarBottomBtn.getRelXPosition(), mouseY - scrollBarBottomBtn.getRelYPosition());
        scrollBarBottomBtn.drawGuiContainerForegroundLayer(matrixStack, mouseX - scrollBarBottomBtn.getRelXPosition(), mouseY - scrollBarBottomBtn.getRelYPosition());
        scrollBarMiddleImg.drawGuiContainerBackgroundLayer(matrixStack, mouseX - scrollBarMiddleImg.getRelXPosition(), mouseY - scrollBarMiddleImg.getRelYPosition());
        scrollBarMiddleImg.drawGuiContainerForegroundLayer(matrixStack, mouseX - scrollBarMiddleImg.getRelXPosition(), mouseY - scrollBarMiddleImg.getRelYPosition());
    }

    @Override
    public void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
        scrollBarSliderImg.drawGuiContainerBackgroundLayer(matrixStack, mouseX - scrollBarSliderImg.getRelXPosition(), mouseY - scrollBarSliderImg.getRelYPosition());
        scrollBarSliderImg.drawGuiContainerForegroundLayer(matrixStack, mouseX - scrollBarSliderImg.getRelXPosition(), mouseY - scrollBarSliderImg.getRelYPosition());
    }
}
