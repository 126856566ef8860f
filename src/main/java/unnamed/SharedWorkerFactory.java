/*
 * Builds a new SharedWorker on each get call from a context, a worker config and a scheduled
 * executor taken from the three stored providers, plus the default thread policy. The fourth
 * constructor argument is not stored.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SharedWorkerFactory implements ValueFactory {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider executorProvider;

    public SharedWorkerFactory(Provider contextProvider, Provider configProvider, Provider executorProvider, Provider ignoredProvider) {
        super();
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The context provider must be a ContextProvider; any other Provider type fails this cast
        // with ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).context();
        WorkerConfig config = (WorkerConfig) this.configProvider.get();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
        ThreadPolicy policy = ThreadPolicies.DEFAULT;
        NullChecks.checkNotNull(policy);
        return new SharedWorker(context, config, executor, policy);
    }
}
