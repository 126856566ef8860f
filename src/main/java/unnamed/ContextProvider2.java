/*
 * Supplies ContextValues.forContext for the stored Context, calling it again on every supply call.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements ValueSupplier {
    public final Context context;

    public ContextProvider2(Context context) {
        this.context = context;
    }

    @Override
    public final Object supply() {
        return ContextValues.forContext(context);
    }
}
