// Stand-in for net.minecraft.fluid.FluidState (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class FluidState {

    /**
     * Always air here, while the real state gives its fluid's block.
     */
    public BlockState func_206883_i() {
        return Blocks.field_150350_a.func_176223_P();
    }
}
