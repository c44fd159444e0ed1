/*
 * Widgets form a tree through parent links. Each stores a position relative to its parent, and
 * absolute positions are summed up the chain on every call, so moving a parent moves its children
 * without updating them. The event hooks do nothing and return false, meaning not handled, so
 * callers such as TurtleGuiContainerSC pass the event on unless a subclass overrides them. The
 * protected helpers draw tiled texture regions, borders and text, and play the click sound, for
 * subclasses.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.SoundEvents;

/**
 * Base of every widget: a rectangle relative to its parent that gets the screen's events and
 * draws itself.
 */
public abstract class Widget extends AbstractGui {

    private int xPosition;
    private int yPosition;
    private int width;
    private int height;
    private boolean visible = true;
    /**
     * null for a top-level widget, whose relative and absolute positions are then the same.
     */
    private Widget parent = null;

    public Widget(int x, int y, int width, int height) {
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public void setParent(Widget parent) {
        this.parent = parent;
    }

    public int getRelXPosition() {
        return xPosition;
    }

    public int getRelYPosition() {
        return yPosition;
    }

    public int getAbsoluteXPosition() {
        // Example: a widget at (4, 10) whose parent sits at (100, 50) and has no parent of its own
        // is at (104, 60).
        return parent == null ? xPosition : parent.getAbsoluteXPosition() + xPosition;
    }

    public int getAbsoluteYPosition() {
        return parent == null ? yPosition : parent.getAbsoluteYPosition() + yPosition;
    }

    public void setPosition(int x, int y) {
        this.xPosition = x;
        this.yPosition = y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Only the stored size changes; children keep their positions.
     */
    public void resize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void tick() {
    }

    /**
     * Draws the widget with its top left corner at (xLeftTop, yLeftTop); the mouse is relative to
     * that corner.
     */
    public void draw(MatrixStack matrixStack, Minecraft mc, int xLeftTop, int yLeftTop, int mouseX, int mouseY) {
    }

    public void drawForeground(Minecraft mc, int xOrigin, int yOrigin, int mouseX, int mouseY) {
    }

    public void mouseMoved(int mouseX, int mouseY) {
    }

    public boolean mousePressed(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    public boolean mouseReleased(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollDelta) {
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean charTyped(char typedChar, int modifiers) {
        return false;
    }

    /**
     * Whether the mouse pointer, in scaled screen coordinates, lies on this widget's absolute
     * rectangle.
     */
    public boolean isMouseOnWidget() {
        Minecraft mc = Minecraft.func_71410_x();
        MainWindow window = mc.func_228018_at_();
        // Each cursor coordinate is scaled by the ratio of func_198107_o to func_198105_m (and the
        // y pair likewise), e.g. 400 * 427 / 854 = 200. The test then includes the left and top
        // edges and excludes the right and bottom ones.
        double mouseX = mc.field_71417_B.func_198024_e() * window.func_198107_o() / window.func_198105_m();
        double mouseY = mc.field_71417_B.func_198026_f() * window.func_198087_p() / window.func_198083_n();
        int x = getAbsoluteXPosition();
        int y = getAbsoluteYPosition();
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Draws a texture region of width texWidth stretched horizontally: both end thirds as they
     * are, the middle third repeated.
     */
    protected void drawT3(MatrixStack matrixStack, int x, int y, int w, int h, int u, int v, int texWidth, int texHeight) {
        // Example: texWidth 12 gives cap 4. For w 14, the left cap covers 0-3, the loop draws 4
        // pixels at 4 and 2 pixels at 8, and the right cap covers 10-13.
        int cap = texWidth / 3;
        func_238474_b_(matrixStack, x, y, u, v, cap, h);
        for (int i = cap; i < w - cap; i += cap) {
            func_238474_b_(matrixStack, x + i, y, u + cap, v, Math.min(cap, w - cap - i), h);
        }
        func_238474_b_(matrixStack, x + w - cap, y, u + texWidth - cap, v, cap, h);
    }

    /**
     * Nine-slice: corners as they are, edges and centre repeated to fill w x h.
     */
    protected void drawT9(MatrixStack matrixStack, int x, int y, int w, int h, int u, int v, int texWidth, int texHeight) {
        // The same split runs vertically: the top row of thirds, then middle rows taken from v +
        // capH and clipped on the last pass, then the bottom row from v + texHeight - capH. drawT3
        // draws each row across w.
        int capH = texHeight / 3;
        drawT3(matrixStack, x, y, w, capH, u, v, texWidth, texHeight);
        for (int j = capH; j < h - capH; j += capH) {
            drawT3(matrixStack, x, y + j, w, Math.min(capH, h - capH - j), u, v + capH, texWidth, texHeight);
        }
        drawT3(matrixStack, x, y + h - capH, w, capH, u, v + texHeight - capH, texWidth, texHeight);
    }

    /**
     * One pixel frame, dark top and left, light bottom and right.
     */
    protected void drawInsetBorder(MatrixStack matrixStack, int x, int y, int w, int h) {
        func_238467_a_(matrixStack, x, y, x + w - 1, y + 1, 0xff373737);
        func_238467_a_(matrixStack, x, y, x + 1, y + h - 1, 0xff373737);
        func_238467_a_(matrixStack, x + 1, y + h - 1, x + w, y + h, 0xffffffff);
        func_238467_a_(matrixStack, x + w - 1, y + 1, x + w, y + h, 0xffffffff);
    }

    protected void drawString(MatrixStack matrixStack, String text, int x, int y, int color) {
        Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrixStack, text, x, y, color);
    }

    protected int getStringWidth(String text) {
        return Minecraft.func_71410_x().field_71466_p.func_78256_a(text);
    }

    protected void playClickSound() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    }
}
