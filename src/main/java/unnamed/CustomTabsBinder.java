/*
 * Finds a browser package that offers a Custom Tabs service, and opens sessions on a service that
 * is already connected. findCustomTabsPackage checks only the activity resolved for http links.
 * bindSession registers a callback stub with the service and wraps it in a TabsSession together
 * with the component name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public class CustomTabsBinder {

    public final TabsService service;
    public final ComponentName componentName;

    /**
     * The context argument is not kept.
     */
    public CustomTabsBinder(final TabsService service, final ComponentName componentName, final Context context) {
        super();
        this.service = service;
        this.componentName = componentName;
    }

    public static String findCustomTabsPackage(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        ArrayList<String> list = new ArrayList<>();
        // Only the single activity that resolveActivity picks is considered; with no result, the
        // candidate list stays empty and the loop is skipped.
        final ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")), 0);
        if (resolveActivity != null) {
            final String packageName = resolveActivity.activityInfo.packageName;
            list = new ArrayList<>(list.size() + 1);
            list.add(packageName);
        }
        // A candidate counts only if it also exports a service for this action; the first match is
        // returned.
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (final String candidate : list) {
            intent.setPackage(candidate);
            if (packageManager.resolveService(intent, 0) != null) {
                return candidate;
            }
        }
        // From API 30, package visibility rules can hide other apps, so the warning points to the
        // manifest queries element.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final TabsSession bindSession(final SessionCallback callback) {
        final SessionCallbackStub callbackStub = new SessionCallbackStub(this, callback);
        try {
            // A false reply and a RemoteException both yield null, giving callers a single failure
            // signal.
            if (!((TabsServiceBinder.Proxy)this.service).newSession(callbackStub)) {
                return null;
            }
        }
        catch (RemoteException ex2) {
            return null;
        }
        // The same stub that was registered is wrapped, so session events reach the given
        // callback.
        return new TabsSession(this.service, callbackStub, this.componentName, null);
    }
}
