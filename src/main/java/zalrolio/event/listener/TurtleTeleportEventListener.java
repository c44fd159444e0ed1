/*
 * Declares a callback for code that reacts to TurtleTeleportEvent.
 */
package zalrolio.event.listener;

import zalrolio.event.TurtleTeleportEvent;

public interface TurtleTeleportEventListener {
    void onTurtleTeleport(TurtleTeleportEvent event);
}
