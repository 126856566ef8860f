/*
 * Thin static wrappers, each forwarding its argument to one Android framework call. They cover
 * audio volume, precomputed text parameters, job scheduling options, display cutouts,
 * accessibility headings and window layout, and add no logic of their own.
 */
package unnamed;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;

public abstract class AndroidApiHelper {
    public static int getMinVolume(final AudioManager audioManager) {
        // Stream 3 is AudioManager.STREAM_MUSIC, so this returns the music stream's minimum
        // volume.
        return audioManager.getStreamMinVolume(3);
    }

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(final TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setImportantWhileForeground(final JobInfo.Builder builder) {
        // Passing true marks the job as important while the app is in the foreground.
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(final JobInfo.Builder builder, final NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildParams(final PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void getSafeInsetBottom(final DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setAccessibilityHeadingEnabled(final View view) {
        view.setAccessibilityHeading(true);
    }

    public static void setLayoutInDisplayCutoutMode(final WindowManager.LayoutParams layoutParams, final int layoutInDisplayCutoutMode) {
        // The value is written straight into the params field, so it only takes effect once these
        // params are applied to a window.
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
