/*
 * Checks the settings screen against the encrypted store. Each screen value reads and writes the
 * key suffixed with the chosen display's id, while a plain key like ActivarBarra stays unsuffixed.
 * Changes that store something restart ServicioAccesibilidad, and premium rows refuse changes with
 * a toast while unpaid. Each test starts from freshStart and opens the activity through
 * TestSupport.open, which also opens AppGlobals.preferences. Rows are clicked through
 * TestSupport.row, as a user would.
 */
package com.abc.barra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppGlobals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2600dp")
public class SettingsScreenTest
{
    @Before
    public void setUp()
    {
        TestSupport.freshStart();
    }

    static Intent nextStartedService()
    {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void opensOnDisplayZeroShowingTheStoredValues()
    {
        // The first open creates the store, so values can be written before the second open reads
        // them.
        TestSupport.open();
        AppGlobals.preferences.edit().putInt("prefPos4_0", 7).putString("prefPos1_0", "1")
                .putFloat("prefPos3_0", 0.25f).putBoolean("prefOpc1_0", false).commit();

        MainActivity.SettingsFragment fragment = TestSupport.open();

        // Display 0 is shown while prefPan2, the remembered display, is unset.
        assertEquals("0", fragment.mainDisplayPref.getValue());
        assertEquals(7, ((SeekBarPreference) fragment.findPreference("prefPos4")).getValue());
        // The offset is stored as a fraction and shown times 100, so 0.25 reads as 25.
        assertEquals(25, ((SeekBarPreference) fragment.findPreference("prefPos3")).getValue());
        assertEquals("1", ((ListPreference) fragment.findPreference("prefPos1")).getValue());
        assertFalse(((SwitchPreferenceCompat) fragment.findPreference("prefOpc1")).isChecked());
        // Unstored settings show the service's defaults.
        assertEquals(10, ((SeekBarPreference) fragment.findPreference("prefTexto2")).getValue());
        assertEquals("1", ((ListPreference) fragment.findPreference("prefAnim3")).getValue());
    }

    @Test
    public void aListChosenInItsDialogIsStoredForTheDisplayAndRestartsTheService()
    {
        MainActivity.SettingsFragment fragment = TestSupport.open();

        TestSupport.row(fragment, "prefPos2").performClick();
        // The click posts the list dialog, and idling shows it.
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 is the third entry, and its value "2" is stored under prefPos2_0.
        choices.performItemClick(choices, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", AppGlobals.preferences.getString("prefPos2_0", null));
        assertEquals(ServicioAccesibilidad.class.getName(), nextStartedService().getComponent().getClassName());
    }

    @Test
    public void plainKeysAndTheOffsetAreStoredAsTheServiceReadsThem()
    {
        MainActivity.SettingsFragment fragment = TestSupport.open();

        TestSupport.row(fragment, "ActivarBarra").performClick();
        // callChangeListener runs the screen's listener as a slider move would, so 40 is stored as
        // 0.40f.
        fragment.findPreference("prefPos3").callChangeListener(40);

        assertTrue(AppGlobals.preferences.getBoolean("ActivarBarra", false));
        // ActivarBarra is a plain key and gets no _0 suffix.
        assertFalse(AppGlobals.preferences.contains("ActivarBarra_0"));
        assertEquals(0.40f, AppGlobals.preferences.getFloat("prefPos3_0", 0f), 1e-6f);
    }

    @Test
    public void minusAndPlusMoveOneStepWithinTheRangeAndStoreIt()
    {
        MainActivity.SettingsFragment fragment = TestSupport.open();
        SeekBarPreference thickness = fragment.findPreference("prefPos4");
        // setValue on the preference stores nothing in AppGlobals.preferences, as the contains
        // check below shows; only the buttons' path stores.
        thickness.setValue(1);

        TestSupport.row(fragment, "prefPos4").findViewById(R.id.menos).performClick();
        // 1 is the lowest value, so minus changes nothing, stores nothing and starts no service.
        assertEquals(1, thickness.getValue());
        assertFalse(AppGlobals.preferences.contains("prefPos4_0"));
        assertNull(nextStartedService());

        TestSupport.row(fragment, "prefPos4").findViewById(R.id.más).performClick();
        assertEquals(2, thickness.getValue());
        assertEquals(2, AppGlobals.preferences.getInt("prefPos4_0", 0));

        // 50 is the top of the range, so plus leaves both the value and the stored 2 unchanged.
        thickness.setValue(50);
        TestSupport.row(fragment, "prefPos4").findViewById(R.id.más).performClick();
        assertEquals(50, thickness.getValue());
        assertEquals(2, AppGlobals.preferences.getInt("prefPos4_0", 0));
    }

    @Test
    public void premiumSettingsWhileUnpaidStoreNothingAndToast()
    {
        MainActivity.SettingsFragment fragment = TestSupport.open();
        String toast = RuntimeEnvironment.getApplication().getString(R.string.Tostada2);

        TestSupport.row(fragment, "prefCol5").findViewById(R.id.más).performClick();
        // While unpaid, prefCol5 stays at 15 and prefAnim1 stays on, and each attempt shows the
        // Tostada2 text.
        assertEquals(15, ((SeekBarPreference) fragment.findPreference("prefCol5")).getValue());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Reset so the next check sees the toast from the second click and not the first.
        ShadowToast.reset();

        TestSupport.row(fragment, "prefAnim1").performClick();
        assertTrue(((SwitchPreferenceCompat) fragment.findPreference("prefAnim1")).isChecked());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());

        assertFalse(AppGlobals.preferences.contains("prefCol5_0"));
        assertFalse(AppGlobals.preferences.contains("prefAnim1_0"));
        assertNull(nextStartedService());
    }

    @Test
    public void choosingAnotherDisplayShowsItsValues()
    {
        // Added before open, so the display list includes it.
        int second = ShadowDisplayManager.addDisplay("w300dp-h500dp");
        MainActivity.SettingsFragment fragment = TestSupport.open();
        AppGlobals.preferences.edit().putInt("prefPos4_" + second, 9).commit();

        Preference displayPref = fragment.mainDisplayPref;
        // true means the listener accepted the choice.
        assertTrue(displayPref.callChangeListener(String.valueOf(second)));

        // prefPan2 remembers the chosen display, and the rows reload from that display's suffixed
        // keys.
        assertEquals(String.valueOf(second), AppGlobals.preferences.getString("prefPan2", null));
        assertEquals(String.valueOf(second), fragment.mainDisplayPref.getValue());
        assertEquals(9, ((SeekBarPreference) fragment.findPreference("prefPos4")).getValue());
        fragment.findPreference("prefPos4").callChangeListener(11);
        // Edits now go to the second display's key and leave display 0's key untouched.
        assertEquals(11, AppGlobals.preferences.getInt("prefPos4_" + second, 0));
        assertFalse(AppGlobals.preferences.contains("prefPos4_0"));
    }
}
