/*
 * Static wrappers around newer Android APIs that return the SDK extension version and process exit
 * history, and build window-insets animation objects.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowApiCompat {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package name, pid 0 and max 0 ask for the calling app's own exit records for all
        // of its processes, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons((String)null, 0, 0);
    }

    /**
     * The first Insets are the lower bound and the second the upper bound.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void noop() {
    }

    public static WindowInsetsAnimation createAnimation(int n, Interpolator interpolator, long l) {
        // The arguments are the insets type mask, the interpolator and the duration in
        // milliseconds.
        return new WindowInsetsAnimation(n, interpolator, l);
    }
}
