// Stand-in for net.minecraft.client.MainWindow (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client;

/** A fixed 854 x 480 window at GUI scale 2, so screens are 427 x 240 scaled pixels. */
public final class MainWindow {
    private final int framebufferWidth = 854;
    private final int framebufferHeight = 480;
    private final double guiScaleFactor = 2.0;

    public int func_198105_m() {
        return framebufferWidth;
    }

    public int func_198083_n() {
        return framebufferHeight;
    }

    public double func_198100_s() {
        return guiScaleFactor;
    }

    public int func_198107_o() {
        // Truncates here, where the real window rounds a fractional scaled size up; at 854 / 2
        // both give 427.
        return (int) (framebufferWidth / guiScaleFactor);
    }

    public int func_198087_p() {
        return (int) (framebufferHeight / guiScaleFactor);
    }
}
