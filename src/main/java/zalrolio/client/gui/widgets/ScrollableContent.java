package zalrolio.client.gui.widgets;

/**
 * Interface for scrollable content inside the {@link ScrollPaneWidget} object.
 */
public interface ScrollableContent {

	/**
	 * Determines the height of the content incl. height of parts that are currently not visible.
	 */
	int getContentHeight();

	/**
	 * Determines the height of the content which is currently visible.
	 */
	int getVisibleContentHeight();

	/**
	 * Gets number of pixels of each single scroll step via the buttons and keyboard.
	 */
	int getScrollHeightStep();

	/**
	 * Is that method is called when the scroll offset of the scrolling content changes,
	 * so that this change can be communicated to the scrolling content.
	 * Note that if the scrolling content is also able to change the scroll top offset programmatically,
	 * the methode {@link #getScrollTopOffset()} must return the correct value.
	 * @param topOffset new top offset value in pixels
	 */
	void onScrollTopOffsetChanged(int topOffset);

	/**
	 * Gets the actual scroll offset top value.
	 * @return -1 => not used
	 *        >=0 => value used to update the offset
	 */
	int getScrollTopOffset();

}
