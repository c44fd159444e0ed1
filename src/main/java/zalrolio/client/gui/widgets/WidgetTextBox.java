/*
 * Implements a single-line editable text field, 18 pixels high, holding at most maxTextLength
 * characters and a cursor index into that text. A mouse press inside the box gives it focus and
 * places the cursor. Key presses and typed characters edit the text only while it is focused, and
 * both handlers report every key as consumed. tick drives the cursor blink that draw reads, and
 * draw colours the text by asking the listener whether it is valid. Each edit and focus change is
 * reported to the optional ITextBoxListener.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import zalrolio.SCGlobal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.glfw.GLFW;

/**
 * Simple widget that displays editable text in a box.
 */
public class WidgetTextBox extends Widget {

    public static final ResourceLocation WIDGETS_RESOURCE_LOCATION = new ResourceLocation(SCGlobal.MOD_ID, "textures/gui/widgets.png");

    /**
     * Kept no longer than maxTextLength by clip in the constructor, setText and tryAddText.
     */
    private String text;
    private int maxTextLength;
    private TextAlignment textAlignment;
    private boolean isFocussed;
    /**
     * Insertion index into text, from 0 (before the first character) to text.length() (after the
     * last); every edit keeps it in that range.
     */
    private int cursorPos;
    /**
     * May be null for edit notifications, but isTextValid calls it directly and needs a non-null
     * listener.
     */
    private ITextBoxListener textBoxListener;

    private boolean cursorBlinkState = false;
    /**
     * Counted up by tick and reset to 0 each time cursorBlinkState flips.
     */
    private int cursorBlinkTickCounter = 0;
    private static final int CURSOR_BLINK_DURATION_TICKS = 8;

    public WidgetTextBox(String text, int maximumTextLength, TextAlignment alignment,
                         int x, int y, int width, ITextBoxListener listener) {
        // The height is fixed at 18 to match the 18-pixel tall texture region drawn in draw.
        super(x, y, width, 18);
        maxTextLength = maximumTextLength;
        // The text is clipped before cursorPos is derived from it, so the cursor starts at the end
        // of the stored text. No change notification is sent from here.
        this.text = clip(text);
        textAlignment = alignment;
        isFocussed = false;
        cursorPos = this.text.length();
        textBoxListener = listener;
    }

    public void setText(String text) {
        // Unchanged text sends no notification; the argument must be non-null because equals is
        // called on it.
        if (!text.equals(this.text)) {
            this.text = clip(text);
            // The cursor is clamped so a shorter new text cannot leave it past the end, e.g.
            // cursor 5 with new text "abc" becomes 3.
            cursorPos = Math.min(cursorPos, this.text.length());
            notifyTextChanged();
        }
    }

    public String getText() {
        return text;
    }

    public void setFocus(boolean focus) {
        if (isFocussed != focus) {
            isFocussed = focus;
            notifyFocusChanged();
        }
    }

    public boolean getFocus() {
        return isFocussed;
    }

    public boolean isTextValid() {
        return textBoxListener.isTextValid(text);
    }

    @Override
    public void tick() {
        // The counter is compared before it is incremented, so it reaches 8 only on the ninth call
        // and the blink state flips every nine ticks.
        if (cursorBlinkTickCounter++ >= CURSOR_BLINK_DURATION_TICKS) {
            cursorBlinkState = !cursorBlinkState;
            cursorBlinkTickCounter = 0;
        }

        super.tick();
    }

    // Implement Widget:

    @Override
    public boolean mousePressed(int mouseX, int mouseY, int mouseButton) {
        // Mouse coordinates are local to the widget, so the press counts as inside when it falls
        // within 0..width-1 and 0..height-1.
        if (mouseX >= 0 && mouseX < getWidth() &&
                mouseY >= 0 && mouseY < getHeight()) {

            setFocus(true);

            // Focus and move cursor pos
            int textStart = textAlignment == TextAlignment.LEFT
                    ? 3
                    : (getWidth() - getStringWidth(text)) / 2;
            // Text start matches draw: 3 pixels when left aligned, otherwise centred, e.g. width
            // 100 and text 40 pixels wide gives 30.
            int localX = mouseX - textStart;

            int cursor = 0;
            while (cursor < text.length()) {
                // The cursor moves past a character once the click reaches one pixel short of that
                // prefix's right edge. With 6-pixel characters and localX 7: prefix "a" ends at 5,
                // 7 is not below it, so cursor becomes 1; two characters end at 11, 7 is below it,
                // so the loop stops at 1.
                if (localX < getStringWidth(text.substring(0, cursor + 1)) - 1) {
                    break;
                }
                cursor++;
            }
            this.cursorPos = cursor;
            return true;
        }

        // Unfocus
        setFocus(false);
        // A press outside the box drops focus and leaves the event for other widgets.
        return false;
    }

    /**
     * Tries to add text to the text box (increments cursor pos).
     *
     * @param text  the text to be added.
     * @param force set to true to skip the length and width checks.
     * @return true if text was successfully added, false otherwise.
     */
    private boolean tryAddText(String text, boolean force) {
        if (text.isEmpty()) {
            return true;
        }

        // Inserts at the cursor, e.g. text "ab" with cursor 1 and "X" gives "aXb".
        String newText = this.text.substring(0, cursorPos) + text + this.text.substring(cursorPos);
        if (!force) {
            // Unless forced, text is refused once it would be longer than maxTextLength or wider
            // than the box minus 3 pixels of padding on each side.
            if (newText.length() > maxTextLength
                    || getStringWidth(newText) > getWidth() - 6) {
                return false;
            }
        }

        // Even a forced insert is still clipped to maxTextLength.
        this.text = clip(newText);
        // The cursor moves past the inserted text, but no further than the end if clipping cut it
        // short; in the "aXb" example it moves from 1 to 2.
        cursorPos = Math.min(cursorPos + text.length(), this.text.length());
        notifyTextChanged();
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (isFocussed) {
            // Paste
            if (keyCode == GLFW.GLFW_KEY_V && modifiers == GLFW.GLFW_MOD_CONTROL) {
                // The fetched text is only used when it is non-null; otherwise the key still falls
                // through as consumed.
                String clipboardText = Minecraft.func_71410_x().field_195559_v.func_197965_a();
                if (clipboardText != null) {
                    // Strip out control characters
                    // - \r\n not allowed
                    for (int i = 0; i < clipboardText.length(); i++) {
                        char ch = clipboardText.charAt(i);
                        // Everything from the first line break onward is dropped, so only the
                        // first line is pasted.
                        if (ch == '\r' || ch == '\n') {
                            clipboardText = clipboardText.substring(0, i);
                            break;
                        }
                    }
                    // - Control characters not allowed
                    for (int i = clipboardText.length() - 1; i >= 0; i--) {
                        char ch = clipboardText.charAt(i);
                        if (ch < 32 || ch > 126) {
                            clipboardText = clipboardText.substring(0, i) + clipboardText.substring(i + 1);
                        }
                    }

                    // Add the text
                    if (text.length() + clipboardText.length() > maxTextLength) {
                        // Trims the paste to the remaining length room, e.g. maxTextLength 32 with
                        // 30 characters present keeps the first 2 pasted characters.
                        int space = maxTextLength - text.length();
                        clipboardText = clipboardText.substring(0, space);
                    }
                    // When the insert is refused for width, one character is dropped from the end
                    // and it is retried, so the longest prefix that fits is inserted. If not even
                    // the first character fits, nothing is inserted.
                    for (int i = clipboardText.length(); i > 0; --i) {
                        if (tryAddText(clipboardText, false)) {
                            break;
                        }
                        clipboardText = clipboardText.substring(0, i - 1);
                    }
                    return true;
                }


            } else {
                // Special keys
                switch (keyCode) {
                    case GLFW.GLFW_KEY_BACKSPACE: {
                        if (cursorPos > 0) {
                            // Removes the character before the cursor and moves the cursor back
                            // over it.
                            text = text.substring(0, cursorPos - 1) + text.substring(cursorPos);
                            cursorPos -= 1;
                            notifyTextChanged();
                        }
                        return true;
                    }
                    case GLFW.GLFW_KEY_DELETE:
                    // Keypad decimal is handled as forward delete; the cursor stays where it is.
                    case GLFW.GLFW_KEY_KP_DECIMAL: {
                        if (cursorPos < text.length()) {
                            text = text.substring(0, cursorPos) + text.substring(cursorPos + 1);
                            notifyTextChanged();
                        }
                        return true;
                    }
                    case GLFW.GLFW_KEY_HOME: {
                        cursorPos = 0;
                        return true;
                    }
                    case GLFW.GLFW_KEY_RIGHT: {
                        // When Screen.func_231173_s_() returns true, Right jumps straight to the
                        // end instead of moving by one character.
                        if (Screen.func_231173_s_()) {
                            cursorPos = text.length();
                        } else if (cursorPos < text.length()) {
                            cursorPos++;
                        }
                        return true;
                    }
                    case GLFW.GLFW_KEY_LEFT: {
                        // When that same check is true, Left jumps straight to the start.
                        if (Screen.func_231173_s_()) {
                            cursorPos = 0;
                        } else if (cursorPos > 0) {
                            cursorPos--;
                        }
                        return true;
                    }
                    case GLFW.GLFW_KEY_END: {
                        cursorPos = text.length();
                        return true;
                    }
                }
            }
        }

        // Block our parent from seeing the key press
        // (e.g ESC being used to close the parent GUI).
        return true;
    }

    @Override
    public boolean charTyped(char ch, int modifiers) {
        // Only printable ASCII 32..126 is accepted, and tryAddText may still refuse it for length
        // or width.
        if (isFocussed && ch >= 32 && ch <= 126) {
            tryAddText(Character.toString(ch), false);
        }

        // Block our parent from seeing the char typed
        return true;
    }

    @Override
    public void draw(MatrixStack matrixStack, Minecraft mc, int xLeftTop, int yLeftTop, int mouseX, int mouseY) {
        // The same widgets texture is bound before drawT3, which reads its region at 94,36 sized
        // 36x18.
        mc.func_110434_K().func_110577_a(WIDGETS_RESOURCE_LOCATION);

        // Draw T3 rect (shadow/text entry area)
        drawT3(matrixStack,
                xLeftTop, yLeftTop, getWidth(), getHeight(),
                94, 36, 36, 18);

        // Draw text
        String text = getText();
        int textColour = isTextValid()
                ? SCGlobal.GUI_COLOR_WHITE
                : 0xff5555;
        int textStartX = xLeftTop + (textAlignment == TextAlignment.LEFT
                ? 3
                : (getWidth() - getStringWidth(text)) / 2);
        int textStartY = yLeftTop + 5;
        drawString(matrixStack,
                text,
                textStartX, textStartY,
                textColour);

        // Draw cursor
        if (isFocussed) {
            // The cursor position in pixels is the width of the text before the cursor.
            int cursorXOffset = getStringWidth(this.text.substring(0, cursorPos));
            if (cursorBlinkState) {
                if (cursorPos < text.length()) {
                    try {
                        // Inside the text the cursor is drawn with func_238473_b_ one pixel left
                        // of the next character, spanning 8 pixel rows from one above the text
                        // baseline, in the text colour combined with 0xff191919.
                        func_238473_b_(matrixStack, textStartX + cursorXOffset - 1, textStartY - 1, textStartY + 8 - 1, 0xff191919 | textColour);
                    } finally {
                        // Runs even if the draw call throws, so later drawing starts from a full
                        // white colour.
                        RenderSystem.color4f(1.0f,1.0f,1.0f,1.0f);    //Reset Color
                    }
                } else if (cursorPos == text.length()) {
                    // At the end of the text the cursor is an underscore drawn right after the
                    // last character.
                    drawString(matrixStack,
                            "_",
                            textStartX + cursorXOffset, textStartY,
                            textColour);
                }
            }
        }
    }

    /**
     * Both notify helpers skip silently when no listener was given.
     */
    private void notifyTextChanged() {
        if (textBoxListener != null) {
            textBoxListener.onTextChanged(this);
        }
    }

    private void notifyFocusChanged() {
        if (textBoxListener != null) {
            textBoxListener.onFocusChanged(this);
        }
    }

    private String clip(String text) {
        // Keeps only the first maxTextLength characters, e.g. maximum 4 turns "abcdef" into
        // "abcd".
        if (text.length() > maxTextLength) {
            return text.substring(0, maxTextLength);
        } else {
            return text;
        }
    }

    public interface ITextBoxListener {
        void onTextChanged(WidgetTextBox widget);

        void onFocusChanged(WidgetTextBox widget);

        boolean isTextValid(String text);
    }
}
