// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer;

/**
 * Carries only a name, and translucent is its one layer.
 */
public class RenderType {
    private static final RenderType TRANSLUCENT = new RenderType("translucent");
    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType func_228645_f_() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        return name;
    }
}
