/*
 * Checks the overlay bars that ServicioAccesibilidad draws: their position and size, their
 * colours, the charging and warning animations, and how they follow broadcasts, displays and the
 * bar switch. Each test resets with freshStart, pauses the Choreographer and sets a battery at 50
 * of 100, discharging. connect then builds and connects the service and switches the bar on.
 * Preferences are changed directly, and refresh makes the service redraw every display. The screen
 * is 400 by 800 at mdpi, where 1dp is 1px, so bar lengths follow straight from the level. tearDown
 * destroys any service still held.
 */
package com.abc.barra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import unnamed.AppGlobals;
import unnamed.BatteryRefreshTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class ServiceOverlayTest
{
    /**
     * Expected bar colours, as the exact ints that barColour returns; they are compared with no
     * tolerance.
     */
    static final int LOW = -1593901056, MID = -1610547456, HIGH = -1593835521, CHARGING = -1610555137;

    /**
     * Held so that tearDown can destroy the service. A test that destroys it itself sets it to
     * null.
     */
    ServiceController<ServicioAccesibilidad> controller;
    ServicioAccesibilidad service;

    @Before
    public void setUp()
    {
        TestSupport.freshStart();
        // Frames run only as the clock moves, so the endless animations cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
        TestSupport.battery(50, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
    }

    @After
    public void tearDown()
    {
        // Skips tests that never connected, and the one test that already destroyed the service
        // and cleared the field.
        if (controller != null)
            controller.destroy();
    }

    /**
     * Runs what is due, with one frame, which lifts the traversal barrier that an added overlay sets.
     */
    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Connects the service as the system does, with the bar switched on.
     */
    ServicioAccesibilidad connect()
    {
        controller = Robolectric.buildService(ServicioAccesibilidad.class).create();
        service = controller.get();
        // AppGlobals.preferences is null after freshStart, so the put below needs this connection
        // and the idle after it to have opened the store.
        service.onServiceConnected();
        idle();
        AppGlobals.preferences.edit().putBoolean("ActivarBarra", true).commit();
        // inicializar rereads ActivarBarra, which was off when the service connected, and adds the
        // bars.
        service.inicializar();
        idle();
        return service;
    }

    DisplayManager displayManager()
    {
        return (DisplayManager) service.getSystemService(Context.DISPLAY_SERVICE);
    }

    void refresh()
    {
        service.refrescarDisplays(displayManager());
    }

    /**
     * The overlay window shown on the display, or null when none is.
     */
    WindowManager.LayoutParams bar(int displayId)
    {
        // A view stays in displayViews even after its window is removed, so a missing parent
        // counts as no bar.
        TextView view = (TextView) service.displayViews.get(displayId);
        return view == null || view.getParent() == null ? null : (WindowManager.LayoutParams) view.getLayoutParams();
    }

    int barColour()
    {
        // Reads the solid colour of display 0's background.
        return ((GradientDrawable) ((TextView) service.displayViews.get(0)).getBackground()).getColor().getDefaultColor();
    }

    void assertBar(int x, int y, int width, int height)
    {
        WindowManager.LayoutParams bar = bar(0);
        assertEquals("x", x, bar.x);
        assertEquals("y", y, bar.y);
        assertEquals("width", width, bar.width);
        assertEquals("height", height, bar.height);
    }

    void set(String orientation, String alignment, float offset, int thickness, int margin)
    {
        // Keys carry the display suffix _0. Orientation and alignment are stored as strings, the
        // offset as a fraction, and thickness and margin as ints.
        AppGlobals.preferences.edit().putString("prefPos1_0", orientation).putString("prefPos2_0", alignment)
                .putFloat("prefPos3_0", offset).putInt("prefPos4_0", thickness).putInt("prefPos5_0", margin).commit();
        // Refreshing right after the commit lets the next assertBar see the new layout.
        refresh();
    }

    @Test
    public void connectingShowsTheBarSizedByTheLevel()
    {
        connect();

        // Level 50 of 100 over the 400-pixel width gives 200, and the thickness defaults to 3.
        assertBar(0, 0, 200, 3);
        assertEquals(MID, barColour());
        TextView view = (TextView) service.displayViews.get(0);
        // The text stays empty until prefTexto1_0 is set; with "3" it shows the level as a
        // percent.
        assertEquals("", view.getText().toString());
        AppGlobals.preferences.edit().putString("prefTexto1_0", "3").commit();
        refresh();
        assertEquals("50%", view.getText().toString());
    }

    @Test
    public void theBarIsPlacedByOrientationAlignmentMarginAndOffset()
    {
        connect();

        set("0", "1", 0.f, 3, 5);
        // The expected numbers fit a margin of 5% at each end. That is 20 of 400, which leaves
        // 360; half of that is 180, and alignment 1 puts the bar against the far end at 400 - 20 -
        // 180 = 200.
        assertBar(200, 0, 180, 3);
        set("0", "2", 0.5f, 3, 0);
        // Centred, x is (400 - 200) / 2 = 100, and an offset of 0.5 of the 800 height puts y at
        // 400.
        assertBar(100, 400, 200, 3);
        set("1", "0", 0.25f, 4, 0);
        // For a vertical bar, thickness 4 becomes the width and half of 800 becomes the height. An
        // offset of 0.25 of 400 gives x = 100, and alignment 0 leaves y at 400, so the bar reaches
        // the bottom.
        assertBar(100, 400, 4, 400);
        set("1", "1", 0.f, 4, 10);
        // A 10% margin is 80 at each end of 800, which leaves 640. Half of that is 320, and
        // alignment 1 starts the bar at y = 80.
        assertBar(0, 80, 4, 320);
        set("1", "2", 0.f, 4, 0);
        // Centred vertically, y is (800 - 400) / 2 = 200.
        assertBar(0, 200, 4, 400);
    }

    @Test
    public void aCutoutAtTheStartTrimsTheBar()
    {
        Display display = ShadowDisplay.getDefaultDisplay();
        // A cutout 50 pixels wide and 30 high at the top left.
        shadowOf(display).setDisplayCutout(new DisplayCutout(Insets.of(0, 30, 0, 0), null,
                new Rect(0, 0, 50, 30), null, null));
        connect();

        // The bar starts after the cutout at x = 50 and takes half of the 350 pixels left, which
        // is 175.
        assertBar(50, 0, 175, 3);
    }

    @Test
    public void unpaidColoursFollowTheFixedThresholds()
    {
        connect();
        // Pairs on each side of the thresholds: above 90 is HIGH, 15 to 90 is MID and below 15 is
        // LOW.
        int[][] levelAndColour = {{91, HIGH}, {90, MID}, {15, MID}, {14, LOW}};
        for (int[] row : levelAndColour)
        {
            TestSupport.battery(row[0], 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
            refresh();
            assertEquals("level " + row[0], row[1], barColour());
        }
        // Stored premium colours are not used while unpaid.
        AppGlobals.preferences.edit().putInt("prefCol1_0", 0xFF0000FF).putInt("prefCol5_0", 50).commit();
        refresh();
        assertEquals(LOW, barColour());
    }

    @Test
    public void chargingAnimationTypesWhilePaid()
    {
        // The purchase and an AC charging state are set before connect, so the service starts paid
        // and charging.
        BillingClient.addPurchaseForTest(MainActivity.PRODUCTO_PREMIUM, BillingClient.ProductType.INAPP);
        TestSupport.battery(60, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        connect();
        assertTrue(AppGlobals.premium);
        AppGlobals.preferences.edit().putInt("prefCol4_0", 0xFF00FF00).commit();

        // Animation types are the strings "0" to "3", and each change takes effect on refresh.
        // With type 0 the bar shows the stored prefCol4_0 colour and has no entry in
        // gradientAnimators.
        AppGlobals.preferences.edit().putString("prefAnim3_0", "0").commit();
        refresh();
        assertEquals(0xFF00FF00, barColour());
        assertNull(service.gradientAnimators.get(0));

        AppGlobals.preferences.edit().putString("prefAnim3_0", "1").commit();
        refresh();
        // Type 1 sets an animatedGradientDrawable as the background, which runs the sweep itself
        // instead of through gradientAnimators.
        ServicioAccesibilidad.animatedGradientDrawable sweep = (ServicioAccesibilidad.animatedGradientDrawable)
                ((TextView) service.displayViews.get(0)).getBackground();
        assertEquals(ServicioAccesibilidad.animatedGradientDrawable.GRADIENT_SWEEP, sweep.gradientMode);
        assertTrue(sweep.isRunning());

        AppGlobals.preferences.edit().putString("prefAnim3_0", "2").commit();
        refresh();
        // Type 2 keeps a ValueAnimator in gradientAnimators. 100 ms of clock lets it set a
        // two-colour gradient.
        ValueAnimator pulse = (ValueAnimator) service.gradientAnimators.get(0);
        assertTrue(pulse.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GradientDrawable gradient = (GradientDrawable) ((TextView) service.displayViews.get(0)).getBackground();
        assertEquals(2, gradient.getColors().length);
        // Switching to the pulse must have stopped the sweep drawable from the previous refresh.
        assertTrue(!sweep.isRunning());

        AppGlobals.preferences.edit().putString("prefAnim3_0", "3").commit();
        refresh();
        assertTrue(!pulse.isRunning());
        // Type 3 replaces the pulse with an ObjectAnimator on the color property.
        ObjectAnimator blink = (ObjectAnimator) service.gradientAnimators.get(0);
        assertEquals("color", blink.getPropertyName());
        assertTrue(blink.isRunning());

        // Hiding the bar stops the pulse, and destroying the service stops the sweep.
        AppGlobals.preferences.edit().putBoolean("ActivarBarra", false).commit();
        // Switching the bar off through inicializar must stop the blink.
        service.inicializar();
        assertTrue(!blink.isRunning());
        AppGlobals.preferences.edit().putBoolean("ActivarBarra", true).putString("prefAnim3_0", "1").commit();
        service.inicializar();
        // The bar is added again with type 1, and idle lets its window attach before the new sweep
        // is read.
        idle();
        sweep = (ServicioAccesibilidad.animatedGradientDrawable) ((TextView) service.displayViews.get(0)).getBackground();
        assertTrue(sweep.isRunning());
        controller.destroy();
        // Cleared so that tearDown does not destroy the service a second time.
        controller = null;
        assertTrue(!sweep.isRunning());
    }

    @Test
    public void paidBarsBlinkOnALevelChangeAndFlashWhenCritical()
    {
        BillingClient.addPurchaseForTest(MainActivity.PRODUCTO_PREMIUM, BillingClient.ProductType.INAPP);
        connect();
        // Set after connect, so the first refresh below sees it.
        AppGlobals.preferences.edit().putInt("prefCol5_0", 20).commit();

        // A change from 50 to 60 is expected to start a short blink, repeated once, with no flash.
        TestSupport.battery(60, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        refresh();
        ValueAnimator blink = (ValueAnimator) service.changeAnimators.get(0);
        assertTrue(blink.isRunning());
        assertEquals(1, blink.getRepeatCount());
        assertNull(service.flashAnimators.get(0));

        TestSupport.battery(17, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // At 17, with prefCol5_0 at 20, a flash of 1000 ms starts and the level-change blink
        // stops.
        refresh();
        ValueAnimator flash = (ValueAnimator) service.flashAnimators.get(0);
        assertTrue(flash.isRunning());
        assertEquals(1000, flash.getDuration());
        assertTrue(!blink.isRunning());

        TestSupport.battery(10, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // At 10 the flash is replaced by a faster one of 500 ms, and the old animator must no
        // longer run.
        refresh();
        assertEquals(500, ((ValueAnimator) service.flashAnimators.get(0)).getDuration());
        assertTrue(!flash.isRunning());

        // Hiding the bar stops the flash that runs now.
        flash = (ValueAnimator) service.flashAnimators.get(0);
        // flash was reloaded from flashAnimators just above, so this checks the 500 ms animator
        // that is running now.
        AppGlobals.preferences.edit().putBoolean("ActivarBarra", false).commit();
        service.inicializar();
        assertTrue(!flash.isRunning());
    }

    @Test
    public void barOffWithNoWidgetRemovesTheOverlaysAndStopsTheRefresh()
    {
        connect();
        assertNotNull(bar(0));
        assertNotNull(service.scheduler);

        AppGlobals.preferences.edit().putBoolean("ActivarBarra", false).commit();
        service.inicializar();

        assertNull(bar(0));
        // scheduler and batteryReceiver are set while the bar is on, and both must be cleared when
        // it goes off with no widget placed.
        assertNull(service.scheduler);
        assertNull(service.batteryReceiver);
    }

    @Test
    public void theBarFollowsScreenPowerRefreshAndAccessibilityEvents()
    {
        connect();
        Context context = RuntimeEnvironment.getApplication();

        // Each step sets a new sticky level and then delivers one kind of event. The width is the
        // level's share of 400, so 25 gives 100, 75 gives 300, 40 gives 160 and 20 gives 80.
        TestSupport.battery(25, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(100, bar(0).width);

        TestSupport.battery(75, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(300, bar(0).width);
        assertTrue(service.charging);

        TestSupport.battery(40, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // The periodic task is run directly instead of waiting for the scheduler.
        new BatteryRefreshTask(service, displayManager()).run();
        idle();
        assertEquals(160, bar(0).width);
        assertEquals(MID, barColour());

        TestSupport.battery(20, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        // The accessibility event path is given a full second of clock, far more than the 20 ms
        // that idle allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(80, bar(0).width);
    }

    @Test
    public void onlyTheDisplaysInPrefPan1GetABar()
    {
        connect();
        // The added display gets no bar while prefPan1 is unset; only display 0 has one.
        int second = ShadowDisplayManager.addDisplay("w300dp-h500dp");
        idle();
        assertNotNull(bar(0));
        assertNull(bar(second));

        // prefPan1 holds display ids as strings. The second display is made vertical through its
        // own suffixed key.
        AppGlobals.preferences.edit().putStringSet("prefPan1", new HashSet<>(Arrays.asList("0", String.valueOf(second))))
                .putString("prefPos1_" + second, "1").commit();
        refresh();
        assertNotNull(bar(0));
        // A vertical bar on a display 500 high at mdpi: half of 500 is 250.
        assertEquals(250, bar(second).height);

        // Leaving 0 out of the set removes its bar on the next refresh.
        AppGlobals.preferences.edit().putStringSet("prefPan1", new HashSet<>(Arrays.asList(String.valueOf(second)))).commit();
        refresh();
        assertNull(bar(0));
        assertNotNull(bar(second));
    }

    @Test
    public void interruptPostsTheStoppedBarNotificationAndReconnectingCancelsIt()
    {
        connect();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // onInterrupt posts notification id 1, with no tag, on channel IDCanalNotificacion.
        service.onInterrupt();
        assertNotNull(shadowOf(notifications).getNotification(null, 1));
        assertNotNull(notifications.getNotificationChannel("IDCanalNotificacion"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.NotificaciónTexto1),
                shadowOf(shadowOf(notifications).getNotification(null, 1)).getContentText().toString());

        // Connecting again cancels that notification.
        service.onServiceConnected();
        assertNull(shadowOf(notifications).getNotification(null, 1));
    }
}
