/*
 * Runs a timing check on a spinner. If the spinner is marked for removal, it first detaches the
 * overlay view. It then copies the texture view's current frame into the reusable bitmap and
 * measures how long the copy took. A copy slower than the threshold stops spinning, drops the
 * bitmap so later checks skip the copy, and logs a spinner_jank event with the elapsed
 * milliseconds.
 */
package unnamed;

import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;

public final class SpinnerJankChecker implements Runnable {
    public final SpinnerBase spinner;

    public SpinnerJankChecker(SpinnerBase spinner) {
        super();
        this.spinner = spinner;
        return;
    }

    @Override
    public final void run() {
        // The cast requires the spinner to be a SpinnerView.
        SpinnerView spinnerView = (SpinnerView) this.spinner;
        if (spinnerView.shouldRemove) {
            View overlayView = spinnerView.overlayView;
            // The parent check keeps removeView from being called for an overlay that is already
            // detached.
            if (overlayView.getParent() != null) {
                spinnerView.container.removeView(overlayView);
            }
        }
        TextureView textureView = spinnerView.textureView;
        if (textureView != null && spinnerView.frameBitmap != null) {
            SystemState systemState = SystemState.INSTANCE;
            systemState.clock.getClass();
            long start = SystemClock.elapsedRealtime();
            if (textureView.getBitmap(spinnerView.frameBitmap) != null) {
                spinnerView.hasFrame = true;
            }
            systemState.clock.getClass();
            long elapsed = SystemClock.elapsedRealtime() - start;
            if (LogUtil.isLoggable()) {
                LogUtil.d("Spinner frame grab took " + elapsed + "");
            }
            // Example: a 40 ms copy against a 32 ms threshold suspends the spinner, while exactly
            // 32 ms does not.
            if (elapsed > spinnerView.jankThreshold) {
                LogUtil.w("Spinner frame grab crossed jank threshold! Suspending spinner.");
                spinnerView.spinning = false;
                spinnerView.frameBitmap = null;
                EventLogger eventLogger = spinnerView.logger;
                if (eventLogger != null) {
                    eventLogger.logEvent("spinner_jank", Long.toString(elapsed));
                }
            }
        }
    }
}
