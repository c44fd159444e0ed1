// Stand-in for net.minecraftforge.fml.common.thread.EffectiveSide (Forge 36), written for this project's calls.
package net.minecraftforge.fml.common.thread;

import net.minecraftforge.fml.LogicalSide;

public class EffectiveSide {
    public static LogicalSide get() {
        // Forge's version reads the side from the current thread's group; this stub asks
        // standin.Game instead.
        return standin.Game.side();
    }
}
