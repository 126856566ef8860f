package com.abc.barra;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import java.io.Serializable;

import unnamed.AppGlobals;
import unnamed.PreferenceChangeCallback;

// GatedPrefSaver class
public class GatedPrefSaver implements PreferenceChangeCallback
{
    public final MainActivity.SettingsFragment owner;

    public GatedPrefSaver(MainActivity.SettingsFragment owner)
    {
        this.owner=owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Serializable newValue)
    {
        // When locked, nothing is stored, Tostada2 is shown and false is returned.
        if (AppGlobals.unlocked)
        {
            SharedPreferences.Editor editor = AppGlobals.prefs.edit();

            // The cast comes after the unlock check, so a value that is not an Integer throws only
            // when unlocked.
            int newInt = (Integer)newValue;

            editor.putInt(preference.p + "_" + owner.mainDisplayPref.Z, newInt);
            // commit() writes synchronously, so the value is stored before
            // startAccessibilityService runs.
            editor.commit();

            MainActivity.startAccessibilityService(owner.mainActivity.getApplicationContext());

            return true;
        } else {
            AppGlobals.showToast(owner.p(),R.string.Tostada2);
        }
        return false;
    }
}
