/*
 * Robolectric tests for the battery widget: each test sets a battery state through
 * TestSupport.battery, adds widgets with the shadow AppWidgetManager and reads text, colour,
 * progress or visibility from the inflated view. setUp resets shared state with
 * TestSupport.freshStart and saves the default locale, which tearDown restores because one test
 * changes it. place does battery state first and the new AppWidget1 widget second, so the widget's
 * first draw can be checked against that state.
 */
package com.abc.barra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Locale;

import unnamed.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest
{
    /**
     * Text colours the widget is expected to show for low, middle and high discharge levels and
     * for charging, compared with getCurrentTextColor.
     */
    static final int LOW = -1593901056, MID = -1610547456, HIGH = -1593835521, CHARGING = -1610555137;

    Context context;
    ShadowAppWidgetManager widgets;
    Locale locale;

    @Before
    public void setUp()
    {
        TestSupport.freshStart();
        locale = Locale.getDefault();
        context = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    @After
    public void tearDown()
    {
        Locale.setDefault(locale);
    }

    View place(int level, int status)
    {
        TestSupport.battery(level, 100, status, 0);
        return widgets.getViewFor(widgets.createWidget(AppWidget1.class, R.layout.widget1));
    }

    static String percent(View widget)
    {
        return ((TextView) widget.findViewById(R.id.textoProgreso)).getText().toString();
    }

    static int colour(View widget)
    {
        return ((TextView) widget.findViewById(R.id.textoProgreso)).getCurrentTextColor();
    }

    @Test
    public void levelAndColourByState()
    {
        // Each row is status, level, expected colour. The discharging rows sit on both sides of
        // each limit: 91 gives HIGH but 90 gives MID, and 15 gives MID but 14 gives LOW, so 90 and
        // 15 both belong to the middle band.
        int[][] stateLevelColour = {
                {BatteryManager.BATTERY_STATUS_CHARGING, 95, CHARGING},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 91, HIGH},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 90, MID},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 15, MID},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 14, LOW}};
        for (int[] row : stateLevelColour)
        {
            View widget = place(row[1], row[0]);
            assertEquals(row[1] + "%", percent(widget));
            // The bar's progress must equal the level as given, 95 for the charging row.
            assertEquals(row[1], ((ProgressBar) widget.findViewById(R.id.barraProgreso)).getProgress());
            assertEquals("level " + row[1], row[2], colour(widget));
        }
    }

    @Test
    public void storedColoursOfDisplayZeroAreUsed()
    {
        // A widget is placed once before the colours are stored. The widgets placed after the
        // write must show them, the first key when discharging and the second when charging.
        place(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        AppGlobals.preferences.edit().putInt("prefCol2_0", 0xFF123456).putInt("prefCol4_0", 0xFF654321).commit();

        assertEquals(0xFF123456, colour(place(50, BatteryManager.BATTERY_STATUS_DISCHARGING)));
        assertEquals(0xFF654321, colour(place(50, BatteryManager.BATTERY_STATUS_CHARGING)));
    }

    @Test
    public void amIsShownOnlyForATwelveHourClock()
    {
        // Locale.US uses a 12-hour clock and es-ES a 24-hour one, so textoAM must be VISIBLE and
        // then GONE. Status 3 is BATTERY_STATUS_DISCHARGING.
        Locale.setDefault(Locale.US);
        assertEquals(View.VISIBLE, place(50, 3).findViewById(R.id.textoAM).getVisibility());
        Locale.setDefault(new Locale("es", "ES"));
        assertEquals(View.GONE, place(50, 3).findViewById(R.id.textoAM).getVisibility());
    }

    @Test
    public void aClickOpensTheSettingsScreen()
    {
        place(50, 3).findViewById(R.id.widget).performClick();
        // Idling the main looper runs whatever the click posted before getNextStartedActivity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void broadcastsAndOptionChangesRedrawOnlyThatProvidersWidgets()
    {
        TestSupport.battery(50, 100, 3, 0);
        int first = widgets.createWidget(AppWidget1.class, R.layout.widget1);
        int second = widgets.createWidget(AppWidget1.class, R.layout.widget1);
        int other = widgets.createWidget(AppWidget2.class, R.layout.widget2);

        TestSupport.battery(70, 100, 3, 0);
        // The broadcast names AppWidget1 explicitly, so both AppWidget1 widgets move to 70% while
        // the AppWidget2 widget keeps the 50% it was created with.
        context.sendBroadcast(new Intent(context, AppWidget1.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("70%", percent(widgets.getViewFor(first)));
        assertEquals("70%", percent(widgets.getViewFor(second)));
        assertEquals("50%", percent(widgets.getViewFor(other)));

        TestSupport.battery(30, 100, 3, 0);
        // Calling the options hook directly, with an empty Bundle, must redraw only widget other:
        // it shows 30% while first stays at 70%.
        new AppWidget2().onAppWidgetOptionsChanged(context, AppWidgetManager.getInstance(context), other, new Bundle());
        assertEquals("30%", percent(widgets.getViewFor(other)));
        assertEquals("70%", percent(widgets.getViewFor(first)));
    }
}
