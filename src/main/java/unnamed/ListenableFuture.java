package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} to which a listener can be added, to be run on a given executor.
 */
public interface ListenableFuture extends Future {
    /**
     * Registers a listener to be run on the given executor.
     *
     * @param listener the Runnable to run
     * @param executor the Executor used to run the listener
     */
    void addListener(Runnable listener, Executor executor);
}
