// Stand-in for net.minecraftforge.api.distmarker.Dist (Forge 36), written for this project's calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
