/*
 * Static holder with no instances. The store and the premium flag live here so the activity, the
 * listeners and the service all read the same values. Two small helpers show a short toast and log
 * an error tagged with the package name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

/**
 * Process-wide state shared by the settings screen, the service and the widgets.
 */
public final class AppGlobals
{
    /**
     * The encrypted settings store, opened once per process by whichever part starts first.
     */
    public static SharedPreferences preferences;

    /**
     * Premium mode, set only through MainActivity.setPremiumMode from the purchases found.
     */
    public static boolean premium = false;

    public static void showToast(Context context, int resId)
    {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void logError(Context context, String message)
    {
        Log.e(context.getPackageName(), message);
    }
}
