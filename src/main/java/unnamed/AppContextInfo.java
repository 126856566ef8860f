/*
 * Captures a Context together with its package name and the token read from AppSettings at
 * construction time.
 */
package unnamed;

import android.content.Context;

public class AppContextInfo {
    public final Context context;
    public final String packageName;
    public final String settingsToken;

    public AppContextInfo(final Context context, final AppSettings appSettings) {
        super();
        this.context = context;
        this.packageName = context.getPackageName();
        this.settingsToken = appSettings.token;
    }
}
