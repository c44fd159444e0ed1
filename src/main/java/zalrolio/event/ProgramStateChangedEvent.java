/*
 * An event that carries a turtle's old and new program state and an error message, which are all
 * fixed at construction. Only the cancel flag can change afterwards, through setCancelled.
 */
package zalrolio.event;

import net.minecraft.util.text.IFormattableTextComponent;
import zalrolio.shared.turtle.block.TileTurtleSC;
import zalrolio.shared.turtle.core.code.ProgramState;

/**
 * Fired when a turtle's program changes its state. Cancelling it keeps the old state.
 */
public class ProgramStateChangedEvent extends TurtleEvent implements Cancellable
{
    private final ProgramState oldState;
    private final ProgramState newState;
    /**
     * Stored as given; nothing here checks it, so whatever the caller passes, null included, is
     * what listeners see.
     */
    private final IFormattableTextComponent errorMessage;
    /**
     * Starts false; setCancelled(false) clears an earlier cancel.
     */
    private boolean cancelled;

    public ProgramStateChangedEvent( final TileTurtleSC tile, final ProgramState oldState, final ProgramState newState, final IFormattableTextComponent errorMessage )
    {
        super( tile );
        this.oldState = oldState;
        this.newState = newState;
        this.errorMessage = errorMessage;
    }

    public ProgramState getOldState()
    {
        return this.oldState;
    }

    public ProgramState getNewState()
    {
        return this.newState;
    }

    public IFormattableTextComponent getErrorMessage()
    {
        return this.errorMessage;
    }

    @Override
    public void setCancelled( final boolean cancelled )
    {
        this.cancelled = cancelled;
    }

    @Override
    public boolean isCancelled()
    {
        return this.cancelled;
    }
}
