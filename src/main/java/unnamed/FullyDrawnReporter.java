/*
 * Action that calls reportFullyDrawn on the wrapped ComponentActivity each time it is invoked,
 * always returning null.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class FullyDrawnReporter implements Action {
    public final ComponentActivity activity;

    public FullyDrawnReporter(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = ComponentActivity.x;
        activity.reportFullyDrawn();
        return null;
    }
}
