/*
 * Accepts an int preference change only while AppGlobals.premium is set. It stores the int under
 * the preference key joined by "_" to the owner's mainDisplayPref value, then restarts the
 * accessibility service through MainActivity. Otherwise it shows the Tostada2 toast and rejects
 * the change.
 */
package com.abc.barra;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import unnamed.AppGlobals;

public class GatedPrefSaver implements Preference.OnPreferenceChangeListener
{
    public final MainActivity.SettingsFragment owner;

    public GatedPrefSaver(MainActivity.SettingsFragment owner)
    {
        this.owner=owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        if (AppGlobals.premium)
        {
            SharedPreferences.Editor editor = AppGlobals.preferences.edit();

            // The cast throws ClassCastException if newValue is not an Integer.
            int newInt = (Integer)newValue;

            editor.putInt(preference.getKey() + "_" + owner.mainDisplayPref.getValue(), newInt);
            editor.commit();

            MainActivity.startAccessibilityService(owner.mainActivity.getApplicationContext());

            return true;
        } else {
            AppGlobals.showToast(owner.requireContext(),R.string.Tostada2);
        }
        // Returning false makes the preference library keep the previous value.
        return false;
    }
}
