package com.abc.barra;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;

import java.security.Security;

import keystore.AndroidKeyStoreStub;
import unnamed.AppGlobals;

/**
 * What each test starts from: the keystore stand-in registered and the process state of a fresh
 * start (no store open, unpaid, no billing client).
 */
public final class TestSupport
{
    public static void freshStart()
    {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStub());
        AppGlobals.preferences = null;
        AppGlobals.premium = false;
        MainActivity.billingClient = null;
        MainActivity.premiumState = 0;
        BillingClient.clearPurchasesForTest();
    }

    /**
     * The sticky battery broadcast that the service and the widgets read.
     */
    public static void battery(int level, int scale, int status, int plugged)
    {
        Context context = RuntimeEnvironment.getApplication();
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }
}
