package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.client.gui.GuiConstants;

import org.lwjgl.glfw.GLFW;

/**
 * A pane, which can contain other stuff
 */
public class ScrollPaneWidget extends Widget implements TwoLayerStateDrawable {

	private final ScrollBarWidget scrollbar;
	private final Widget content;

	/**
	 * Top offset for scrolling content
	 */
	private int scrollTopOffset = 0;

	protected ScrollPaneWidget(int xOffset, int yOffset, int contentWidth, int contentHeight, Widget content) {
		// The 8 extra pixels hold the scrollbar, which sits right of the content at x =
		// contentWidth.
		super(xOffset, yOffset, contentWidth + GuiConstants.SCROLL_BAR_WIDTH, contentHeight);
		this.scrollbar = new ScrollBarWidget(contentWidth, 0, GuiConstants.SCROLL_BAR_WIDTH, contentHeight, progress -> setScrollProgress(progress), btn -> scrollUp(), btn -> scrollDown());
		this.scrollbar.setParent(this);
		// Both interface checks are needed because later methods cast content to ScrollableContent
		// and TwoLayerStateDrawable without checking again.
		if (!(content instanceof ScrollableContent)) {
			throw new IllegalArgumentException("Content widget must be instanceof " + ScrollableContent.class.getSimpleName() + ".");
		}
		if (!(content instanceof TwoLayerStateDrawable)) {
			throw new IllegalArgumentException("Content widget must be instanceof " + TwoLayerStateDrawable.class.getSimpleName() + ".");
		}
		this.content = content;
		this.content.setParent(this);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		this.scrollbar.setVisible(visible);
		this.content.setVisible(visible);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollDelta) {
		// The wheel only scrolls while the pointer is over the pane. A zero delta scrolls nothing
		// but still counts as handled.
		if (!isMouseOnWidget()) {
			return false;
		}
		if (scrollDelta > 0) {
			// Scroll up
			this.scrollUp();
		} else if (scrollDelta < 0) {
			// Scroll down
			this.scrollDown();
		}
		return true;
	}

	@Override
	public boolean mousePressed(int mouseX, int mouseY, int mouseButton) {
		// Only the scrollbar receives mouse presses, releases and moves; the content gets none.
		return this.scrollbar.mousePressed(mouseX - this.scrollbar.getRelXPosition(), mouseY - this.scrollbar.getRelYPosition(), mouseButton);
	}

	@Override
	public boolean mouseReleased(int mouseX, int mouseY, int mouseButton) {
		return this.scrollbar.mouseReleased(mouseX - this.scrollbar.getRelXPosition(), mouseY - this.scrollbar.getRelYPosition(), mouseButton);
	}

	@Override
	public void mouseMoved(int mouseX, int mouseY) {
		this.scrollbar.mouseMoved(mouseX - this.scrollbar.getRelXPosition(), mouseY - this.scrollbar.getRelYPosition());
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Arrow keys only scroll while the pointer is over the pane, so several panes don't all
		// react to one key.
		if (!isMouseOnWidget()) {
			return false;
		}
		if (keyCode == GLFW.GLFW_KEY_UP) {
			scrollUp();
			return true;
		}
		if (keyCode == GLFW.GLFW_KEY_DOWN) {
			scrollDown();
			return true;
		}
		return false;
	}

	/**
	 * Scroll the text one step up.
	 */
	private void scrollUp() {
		// A negative step moves toward the top.
		scroll(-((ScrollableContent) content).getScrollHeightStep());
	}

	/**
	 * Scroll the text one step down.
	 */
	private void scrollDown() {
		scroll(((ScrollableContent) content).getScrollHeightStep());
	}

	/**
	 * Scrolls the content by the specified number of pixels.
	 *
	 * @param scrollHeightStep number of pixels to scroll up (negative number) or down (positive number)
	 */
	private void scroll(int scrollHeightStep) {
		ScrollableContent scrollableContent = (ScrollableContent) content;
		int oldScrollTopOffset = scrollTopOffset;
		scrollTopOffset += scrollHeightStep;
		// The maximum is clamped before the minimum. When the content is shorter than the visible
		// area, the maximum is negative and the offset ends at 0.
		int maxScrollTopOffset = scrollableContent.getContentHeight() - scrollableContent.getVisibleContentHeight();
		if (scrollTopOffset > maxScrollTopOffset) {
			scrollTopOffset = maxScrollTopOffset;
		}
		if (scrollTopOffset < 0) {
			scrollTopOffset = 0;
		}
		// The content is told only about real changes, so scrolling at either end does nothing.
		if (scrollTopOffset != oldScrollTopOffset) {
			scrollableContent.onScrollTopOffsetChanged(scrollTopOffset);
		}
	}

	/**
	 * Set the scrolling progress to a given value in percent of full scolling range.
	 *
	 * @param progress the new scroll progess (percentage value between 0 and 1)
	 */
	private void setScrollProgress(float progress) {
		int oldScrollTopOffset = scrollTopOffset;
		progress = progress < 0 ? 0 : progress > 1 ? 1 : progress;
		ScrollableContent scrollableContent = (ScrollableContent) content;
		// Content shorter than the visible area has nothing to scroll: the maximum is 0.
		int maxScrollTopOffset = Math.max(0, scrollableContent.getContentHeight() - scrollableContent.getVisibleContentHeight());
		// The cast truncates. Example: progress 0.5 and maximum 150 give 75.
		scrollTopOffset = (int) (progress * maxScrollTopOffset);
		if (scrollTopOffset != oldScrollTopOffset) {
			scrollableContent.onScrollTopOffsetChanged(scrollTopOffset);
		}
	}

	@Override
	public void drawGuiContainerBackgroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
		scrollbar.drawGuiContainerBackgroundLayer(matrixStack, mouseX - scrollbar.getRelXPosition(), mouseY - scrollbar.getRelYPosition());
		((TwoLayerStateDrawable) content).drawGuiContainerBackgroundLayer(matrixStack, mouseX - content.getRelXPosition(), mouseY - content.getRelYPosition());
	}

	@Override
	public void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
		scrollbar.drawGuiContainerForegroundLayer(matrixStack, mouseX - scrollbar.getRelXPosition(), mouseY - scrollbar.getRelYPosition());
		((TwoLayerStateDrawable) content).drawGuiContainerForegroundLayer(matrixStack, mouseX - content.getRelXPosition(), mouseY - content.getRelYPosition());
		ScrollableContent scrollableContent = (ScrollableContent) content;

		// In case that the scroll offset was changed directly in the scrolling content, we are consistent anyway
		int contentScrollTopOffset = scrollableContent.getScrollTopOffset();
		// An offset of 0 or more reported by the content overrides the pane's own value; -1 keeps
		// the pane's value.
		if (contentScrollTopOffset >= 0) {
			scrollTopOffset = contentScrollTopOffset;
		}

		// Scrolling range is adjusted, if parent object (e.g. text editor) was drawn smaller than the initial size
		int maxScrollTopOffset = scrollableContent.getContentHeight() - scrollableContent.getVisibleContentHeight();
		// The clamp order matches scroll(), so content that fits ends at offset 0. This clamp does
		// not notify the content.
		if (scrollTopOffset > maxScrollTopOffset) {
			scrollTopOffset = maxScrollTopOffset;
		}
		if (scrollTopOffset < 0) {
			scrollTopOffset = 0;
		}

		// The bar is refreshed every foreground frame, so the slider always follows the latest
		// offset and content size.
		scrollbar.updateBar(scrollableContent.getContentHeight(), scrollableContent.getVisibleContentHeight(), scrollTopOffset);
	}

	public Widget getContent() {
		return content;
	}

}
