/*
 * Builds a small popup with a text box and a locked-until-valid OK button, and validates input
 * according to the chosen TextType. Every text change re-checks validity and locks or unlocks the
 * OK button. Confirming, by the button or through onConfirm, passes the text to the
 * ITextEntryListener only when it is valid. Cancelling is forwarded to the listener.
 */
package zalrolio.client.gui.widgets;

import java.util.regex.Pattern;

/**
 * Popup with a text box and an OK button for entering text.
 */
public class WidgetTextEntryPopup extends WidgetPopup {

    public interface ITextEntryListener {
        void onConfirmation(WidgetTextEntryPopup widget, String text);

        void onCancel(WidgetTextEntryPopup widget);
    }

    /**
     * Sets the popup width, the maximum text length and the validation rule used by the text box.
     */
    public enum TextType {
        STRING,
        SYMBOL,
        NUMBER,
    };

    /**
     * A letter followed by letters, digits or underscores, e.g. "a_1" matches but "1a" does not.
     */
    private static final Pattern SYMBOL_PATTERN = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]*");
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[0-9]+");

    private ITextEntryListener textEntryListener;
    private WidgetTextBox widgetTextBox;

    public WidgetTextEntryPopup(int x, int y,
                                String defaultText, ITextEntryListener textEntryListener, TextType type) {
        // STRING popups are 230 pixels wide, and SYMBOL and NUMBER popups are 72, all 18 high.
        super(x, y,
                type == TextType.STRING
                        ? 256 - 26
                        : 32 + 20 + 20,
                18);

        this.textEntryListener = textEntryListener;

        // Add widgets
        WidgetContainer content = getContent();

        // - Create button
        WidgetButton okButton = new WidgetTextButton("gui.zalrolio:popup_ok",
                content.getWidth() - 24, 0, 24,
                btn -> tryConfirm());
        content.addWidget(okButton);

        // - Create text box
        widgetTextBox = new WidgetTextBox(defaultText,
                type == TextType.STRING
                        ? 256
                        : 32,
                TextAlignment.LEFT,
                0, 0,
                content.getWidth() - 24 - 2,
                new WidgetTextBox.ITextBoxListener() {
                    @Override
                    public void onTextChanged(WidgetTextBox widget) {
                        // The button is unlocked exactly while the current text passes isTextValid
                        // below.
                        okButton.setLocked(!widget.isTextValid());
                    }

                    @Override
                    public void onFocusChanged(WidgetTextBox widget) {

                    }

                    @Override
                    public boolean isTextValid(String text) {
                        switch (type) {
                            case NUMBER:
                                // One to four digits, e.g. "0123" is valid, and "12345" or "" is
                                // not.
                                return !text.isEmpty()
                                        && text.length() <= 4
                                        && NUMBER_PATTERN
                                        .matcher(text)
                                        .matches();

                            case SYMBOL:
                                return !text.isEmpty()
                                        && SYMBOL_PATTERN
                                        .matcher(text)
                                        .matches();

                            case STRING:
                                return true;

                            default:
                                throw new Error("Unsupported text type: " + type.name());
                        }
                    }
                });
        widgetTextBox.setFocus(true);
        // The text box constructor sends no change notification, so the button's initial lock
        // state has to be set here from the default text.
        okButton.setLocked(!widgetTextBox.isTextValid());
        content.addWidget(widgetTextBox);
    }

    public void setText(String text) {
        widgetTextBox.setText(text);
    }

    @Override
    protected void onCancel() {
        textEntryListener.onCancel(this);
    }

    @Override
    protected void onConfirm() {
        // The click sound plays only when the text was valid and passed to the listener.
        if (tryConfirm()) {
            playClickSound();
        }
    }

    /**
     * Returns whether the text was valid and therefore delivered to onConfirmation.
     */
    private boolean tryConfirm() {
        if (widgetTextBox.isTextValid()) {
            textEntryListener.onConfirmation(this, widgetTextBox.getText());
            return true;
        }
        return false;
    }
}
