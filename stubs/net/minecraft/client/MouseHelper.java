// Stand-in for net.minecraft.client.MouseHelper (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client;

/** The cursor position in window pixels, as the window's cursor callback last reported it. */
public class MouseHelper {
    private double mouseX;
    private double mouseY;

    /** The stand-in's cursor callback: the host moves the cursor here. */
    public void cursorMoved(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    public double func_198024_e() {
        return mouseX;
    }

    public double func_198026_f() {
        return mouseY;
    }
}
