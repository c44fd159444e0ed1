// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge 36), written for this project's calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

public class ParallelDispatchEvent extends ModLifecycleEvent {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // The work runs at once on the calling thread, unlike Forge, which queues it to run on the
        // main thread after the event is dispatched.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
