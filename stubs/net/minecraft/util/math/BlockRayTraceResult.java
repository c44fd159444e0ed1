// Stand-in for net.minecraft.util.math.BlockRayTraceResult (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult {
    private final Vector3d hitVec;
    private final Direction face;
    private final BlockPos pos;
    private final boolean inside;

    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this.hitVec = hitVec;
        this.face = face;
        this.pos = pos;
        this.inside = inside;
    }

    /**
     * Only this getter exists here; the real class also returns the face and hit vector.
     */
    public BlockPos func_216350_a() {
        return pos;
    }
}
