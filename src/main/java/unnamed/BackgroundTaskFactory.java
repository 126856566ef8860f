/*
 * Holds an executor and a Context; f casts the executor to zi6 and passes to its b a wi5 built
 * around this factory.
 */
package unnamed;

import android.content.Context;

public final class BackgroundTaskFactory implements bj5 {
    public final tk6 executorService;
    public final Context context;

    public BackgroundTaskFactory(tk6 executorService, Context context) {
        this.executorService = executorService;
        this.context = context;
    }

    @Override
    public final int a() {
        return 37;
    }

    @Override
    public final k80 f() {
        return ((zi6) this.executorService).b(new wi5(this));
    }
}
