/*
 * Declares a callback for code that reacts to ProgramStateChangedEvent.
 */
package zalrolio.event.listener;

import zalrolio.event.ProgramStateChangedEvent;

public interface ProgramStateChangedEventListener {
    void onProgramStateChanged(ProgramStateChangedEvent event);
}
