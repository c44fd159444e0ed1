package zalrolio.event;

import zalrolio.shared.turtle.block.TileTurtleSC;

/**
 * Base class for events relating to a TileEntity Turtle SC instance.
 */
public class TurtleEvent
{
    /**
     * The turtle tile this event concerns. It is fixed when the event is built.
     */
    private final TileTurtleSC tile;

    protected TurtleEvent( final TileTurtleSC tile )
    {
        this.tile = tile;
    }

    public TileTurtleSC getTurtleTileEntity()
    {
        return this.tile;
    }
}
