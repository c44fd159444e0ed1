/*
 * Holds one process-wide registry of listeners for two event kinds, turtle teleport and program
 * state change, each in its own list. Listeners are called in the order they were added, on the
 * caller's thread. The same listener may be registered more than once and is then called once per
 * registration.
 */
package zalrolio.event;

import zalrolio.event.listener.ProgramStateChangedEventListener;
import zalrolio.event.listener.TurtleTeleportEventListener;

import java.util.ArrayList;
import java.util.List;

public class EventManager
{
    /**
     * Created eagerly; getInstance returns this single instance, and the private constructor
     * prevents any other.
     */
    private static final EventManager INSTANCE = new EventManager();

    private final List< TurtleTeleportEventListener > turtleTeleportEventListeners;
    private final List< ProgramStateChangedEventListener > progStateChangedEventListeners;


    private EventManager()
    {
        this.turtleTeleportEventListeners = new ArrayList<>();
        this.progStateChangedEventListeners = new ArrayList<>();
    }

    public static EventManager getInstance()
    {
        return EventManager.INSTANCE;
    }


    // Add/remove listeners:

    public void addListener( final TurtleTeleportEventListener listener )
    {
        this.turtleTeleportEventListeners.add( listener );
    }

    public void removeListener( final TurtleTeleportEventListener listener )
    {
        // ArrayList.remove drops only the first matching registration; removing an unregistered
        // listener does nothing.
        this.turtleTeleportEventListeners.remove( listener );
    }

    public void addListener( final ProgramStateChangedEventListener listener )
    {
        this.progStateChangedEventListeners.add( listener );
    }

    public void removeListener( final ProgramStateChangedEventListener listener )
    {
        this.progStateChangedEventListeners.remove( listener );
    }


    // Fire events:

    public void fireTurtleTeleportEvent( final TurtleTeleportEvent event )
    {
        // Listeners must not add or remove listeners of the same kind from inside the callback,
        // because changing the list during this for-each loop makes ArrayList throw
        // ConcurrentModificationException.
        for( final TurtleTeleportEventListener listener : this.turtleTeleportEventListeners )
            listener.onTurtleTeleport( event );
    }

    public void fireProgStateChangedEvent( final ProgramStateChangedEvent event )
    {
        // Called in registration order; an exception from one listener stops the remaining ones
        // from being called.
        for( final ProgramStateChangedEventListener listener : this.progStateChangedEventListeners )
            listener.onProgramStateChanged( event );
    }
}
