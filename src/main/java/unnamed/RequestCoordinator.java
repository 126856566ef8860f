/*
 * Groups a key, settings and an executor with a read handler and a write handler, each of which
 * receives this coordinator at construction. callback is the only mutable field, and it starts as
 * null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RequestCoordinator
{
    public final ReadHandler readHandler;
    public final WriteHandler writeHandler;
    public Callback callback;
    public final Executor executor;
    public final String key;
    public final Settings settings;

    public RequestCoordinator(final String key, final Settings settings, final Executor executor) {
        super();
        // The handlers receive this before key, settings and executor are assigned, so their
        // constructors see those fields still unset.
        this.readHandler = new ReadHandler(this);
        this.writeHandler = new WriteHandler(this);
        this.key = key;
        this.settings = settings;
        this.executor = executor;
    }
}
