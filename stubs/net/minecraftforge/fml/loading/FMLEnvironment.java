// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment (Forge 36), written for this project's calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * This value is fixed to CLIENT in this stub, whereas Forge sets it from the launch
     * environment.
     */
    public static final Dist dist = Dist.CLIENT;
}
