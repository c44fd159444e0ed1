// Stand-in for net.minecraft.client.util.InputMappings (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.util;

import java.util.HashSet;
import java.util.Set;

public class InputMappings {
    /** GLFW key codes the stand-in keyboard holds down (there is one window). */
    public static final Set<Integer> HELD = new HashSet<>();

    /**
     * The window handle is ignored here, while the real method asks GLFW about that window.
     */
    public static boolean func_216506_a(long window, int key) {
        return HELD.contains(key);
    }
}
