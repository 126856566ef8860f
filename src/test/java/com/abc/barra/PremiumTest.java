/*
 * Checks the premium purchase path against the billing library's test hooks. With nothing bought,
 * choosing the premium tab starts a purchase that fails, and the screen returns to the settings
 * tab. With a purchase added before the screen opens, it is found on connection and the premium
 * settings become editable.
 */
package com.abc.barra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppGlobals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2600dp")
public class PremiumTest
{
    @Before
    public void setUp()
    {
        TestSupport.freshStart();
    }

    @Test
    public void thePremiumTabOpensAPurchaseThatDoesNotPayAndReturnsToTheSettings()
    {
        MainActivity.SettingsFragment fragment = TestSupport.open();
        TabLayout tabs = ((MainActivity) fragment.requireActivity()).tabLayout;
        assertFalse(AppGlobals.premium);
        // The settings tab at position 1 is selected at start; position 0 is the premium tab.
        assertEquals(1, tabs.getSelectedTabPosition());

        tabs.getTabAt(0).select();
        // Two seconds of clock let the purchase attempt and its failure run, then idle drains
        // whatever they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tabs.getSelectedTabPosition());
        assertFalse(AppGlobals.premium);
        // State 0 is unpaid, as freshStart set it.
        assertEquals(0, MainActivity.getPremiumState());
    }

    @Test
    public void aPurchaseFoundOnConnectionUnlocksThePremiumSettings()
    {
        // Added before open, so the billing client finds it when it connects during activity
        // setup.
        BillingClient.addPurchaseForTest(MainActivity.PRODUCTO_PREMIUM, BillingClient.ProductType.INAPP);
        MainActivity.SettingsFragment fragment = TestSupport.open();

        assertTrue(AppGlobals.premium);
        assertEquals(1, MainActivity.getPremiumState());
        // Unlocking also starts ServicioAccesibilidad.
        assertEquals(ServicioAccesibilidad.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        TestSupport.row(fragment, "prefCol5").findViewById(R.id.más).performClick();
        TestSupport.row(fragment, "prefAnim1").performClick();
        // prefCol5 starts at 15, so one press of plus gives 16. prefAnim1 starts on, so one click
        // stores false.
        assertEquals(16, AppGlobals.preferences.getInt("prefCol5_0", 0));
        assertFalse(AppGlobals.preferences.getBoolean("prefAnim1_0", true));

        TestSupport.row(fragment, "prefCol1").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While paid, the colour row opens a dialog that holds the colour code field.
        assertNotNull(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.códigoColor));
    }
}
