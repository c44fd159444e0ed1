/*
 * An event that records the world and the start and end positions of a turtle's move, next to the
 * tile passed to TurtleEvent. Every field is final, so listeners can read it but not change it.
 */
package zalrolio.event;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import zalrolio.shared.turtle.block.TileTurtleSC;

/**
 * Fired when a turtle moved from one position to another.
 */
public class TurtleTeleportEvent extends TurtleEvent
{
    /**
     * A single world field covers both positions, so from and to are meant to be read in the same
     * world.
     */
    private final World world;
    private final BlockPos from;
    private final BlockPos to;

    public TurtleTeleportEvent( final TileTurtleSC tile, final World world, final BlockPos from, final BlockPos to )
    {
        super( tile );
        this.world = world;
        this.from = from;
        this.to = to;
    }

    public World getWorld()
    {
        return this.world;
    }

    public BlockPos getFrom()
    {
        return this.from;
    }

    public BlockPos getTo()
    {
        return this.to;
    }
}
