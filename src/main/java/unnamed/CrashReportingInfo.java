/*
 * Holds what crash reports need about the app: the application context, a report key, a sorted map
 * of pending reports, the current user and session IDs, and a version label built from the package
 * name and version name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.TreeMap;

public final class CrashReportingInfo {
    public final Context appContext;
    public final String reportKey;
    public final TreeMap pendingReports;
    public String currentUserId;
    public String currentSessionId;
    public final String reportingVersion;

    public CrashReportingInfo(Context context, String str) {
        // The application context is kept instead of the passed one, so an Activity context is not
        // held by this object.
        this.appContext = context.getApplicationContext();
        this.reportKey = str;
        this.pendingReports = new TreeMap();
        String packageName = context.getPackageName();
        String version;
        try {
            version = PackageWrappers.forContext(context).getPackageInfo(0, context.getPackageName()).versionName;
            // Example: package com.example.app with version 2.1 gives the label
            // com.example.app-2.1. A null version name is appended as the text null.
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(packageName).length() + 1 + String.valueOf(version).length());
            stringBuilder.append(packageName);
            stringBuilder.append("-");
            stringBuilder.append(version);
            version = stringBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            int logLevel = AdsLog.level;
            version = "Unable to get package version name for reporting";
            AdsLog.warn(version, e);
            // If the package cannot be found, the label is the package name with -missing
            // appended.
            version = String.valueOf(packageName).concat("-missing");
        }
        this.reportingVersion = version;
    }
}
