// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.16.5), written for this project's calls.
package com.mojang.blaze3d.systems;

/** No GL here: state changes have nothing to act on. */
public class RenderSystem {
    /**
     * Empty; Minecraft's sets the GL colour.
     */
    public static void color4f(float red, float green, float blue, float alpha) {
    }
}
