/*
 * A rectangle that reports left clicks to a listener. mousePressed takes coordinates relative to
 * the widget's own top-left corner and returns true for any left click inside the rectangle, while
 * the listener runs only when the button is unlocked and has a listener. draw adds only the lock
 * overlay, so subclasses paint the button itself.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

/**
 * Rectangle that calls its listener on a left click, unless locked.
 */
public class WidgetButton extends Widget {

    public interface IButtonListener {
        void onClick(WidgetButton button);
    }

    /**
     * May be null; a click inside is then still reported as handled, but nothing runs and no sound
     * plays.
     */
    private final IButtonListener btnListener;
    private boolean locked = false;

    public WidgetButton(int x, int y, int width, int height, IButtonListener btnListener) {
        super(x, y, width, height);
        this.btnListener = btnListener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean mousePressed(int mouseX, int mouseY, int mouseButton) {
        // The bounds are half-open. With width 20, x values 0 to 19 hit and 20 misses. Only button
        // 0 is accepted.
        if (mouseButton == 0 && mouseX >= 0 && mouseX < getWidth() && mouseY >= 0 && mouseY < getHeight()) {
            if (!locked && btnListener != null) {
                playClickSound();
                btnListener.onClick(this);
            }
            // Returns true even when the button is locked or has no listener, so the click counts
            // as handled either way.
            return true;
        }
        return false;
    }

    /**
     * A locked button is greyed out over whatever the subclass drew.
     */
    @Override
    public void draw(MatrixStack matrixStack, Minecraft mc, int xLeftTop, int yLeftTop, int mouseX, int mouseY) {
        if (locked) {
            func_238467_a_(matrixStack, xLeftTop, yLeftTop, xLeftTop + getWidth(), yLeftTop + getHeight(), 0x80000000);
        }
    }
}
