/*
 * Creates a new ContextLogger on every get, from the context of contextProvider and the
 * RemoteClient from clientProvider. contextProvider must be a ContextProvider, or the cast fails.
 */
package unnamed;

import android.content.Context;

public final class ContextLoggerFactory implements Supplier {
    public final Provider contextProvider;
    public final Provider clientProvider;

    public ContextLoggerFactory(Provider contextProvider, Provider clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        RemoteClient binderClient = (RemoteClient) this.clientProvider.get();
        return new ContextLogger(context, binderClient);
    }
}
