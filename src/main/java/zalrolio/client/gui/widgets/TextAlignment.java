package zalrolio.client.gui.widgets;

/**
 * Different types of text alignment
 */
public enum TextAlignment {
    /**
     * align text on the left
     */
    LEFT,

    /**
     * align text centered
     */
    CENTER
}
