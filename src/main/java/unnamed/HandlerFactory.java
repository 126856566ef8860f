/*
 * Static helper that creates an asynchronous Handler, whose messages are not held back by
 * synchronization barriers, for a given Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {
    private HandlerFactory() {}

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
