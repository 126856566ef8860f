/*
 * Redraws every instance of this home-screen widget from the widget1 layout, building each
 * RemoteViews through RemoteWidgetProvider with the application context. Three framework callbacks
 * lead to the same push: an update for a given set of ids, an options change for one id, and any
 * broadcast this provider receives. The broadcast path looks up all ids bound to this provider
 * class and rebuilds each one. No state is kept between calls.
 */
package com.abc.barra;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.RemoteWidgetProvider;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget1 extends AppWidgetProvider {

    public static final int FLAG_NONE = 0;

    // Empty constructor
    public AppWidget1() {

    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each id gets its own freshly built views; an empty id array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, RemoteWidgetProvider.
                    buildRemoteViews(context.getApplicationContext(), R.layout.widget1));
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        appWidgetManager.updateAppWidget(appWidgetId, RemoteWidgetProvider.
                buildRemoteViews(context.getApplicationContext(), R.layout.widget1));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches framework actions such as the update action to onUpdate, so
        // an update broadcast pushes the views twice: once there and once in the loop below.
        super.onReceive(context, intent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        // getClass() ties the lookup to this provider's own component, so only its instances are
        // found.
        ComponentName componentName = new ComponentName(context.getApplicationContext(), getClass());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, RemoteWidgetProvider.
                    buildRemoteViews(context.getApplicationContext(), R.layout.widget1));
        }
    }
}
