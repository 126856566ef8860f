/*
 * Every test calls freshStart first, because the store, the paid flag and the billing client are
 * static and would outlive a test. battery publishes a state through a sticky broadcast, and open
 * and row drive the screen as a user would.
 */
package com.abc.barra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

import keystore.AndroidKeyStoreStub;
import unnamed.AppGlobals;

/**
 * What the tests and the start share: a fresh start of the process (keystore stand-in registered,
 * no store open, unpaid, no billing client), the battery state, and the settings screen's rows.
 */
public final class TestSupport
{
    public static void freshStart()
    {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStub());
        // A null store makes the next open or service connection create it anew.
        AppGlobals.preferences = null;
        AppGlobals.premium = false;
        MainActivity.billingClient = null;
        MainActivity.premiumState = 0;
        // Purchases added with addPurchaseForTest would otherwise carry into the next test.
        BillingClient.clearPurchasesForTest();
    }

    /**
     * The sticky battery broadcast that the service and the widgets read.
     */
    public static void battery(int level, int scale, int status, int plugged)
    {
        Context context = RuntimeEnvironment.getApplication();
        // Sticky, so a later registration for ACTION_BATTERY_CHANGED with a null receiver returns
        // this last state.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    /**
     * The settings screen, opened as the launcher opens it.
     */
    static MainActivity.SettingsFragment open()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs create, start and resume; idling then runs what they posted, so the fragment
        // is in place when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (MainActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ajustes);
    }

    /**
     * The row that the screen shows for key.
     */
    static View row(MainActivity.SettingsFragment fragment, String key)
    {
        RecyclerView list = fragment.getListView();
        // key must name a row the adapter shows. The position comes from the adapter, not from
        // what is laid out on screen.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(key);
        // findViewHolderForAdapterPosition finds only rows that are laid out. An exact measure and
        // layout of 1000 by 20000 binds every row, however far down the key sits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
