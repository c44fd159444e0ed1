/*
 * Contract for events that can be flagged as cancelled and queried.
 */
package zalrolio.event;

public interface Cancellable
{
    void setCancelled( boolean cancelled );
    boolean isCancelled();
}
