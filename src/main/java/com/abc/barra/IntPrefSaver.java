package com.abc.barra;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import java.io.Serializable;

import unnamed.AppGlobals;
import unnamed.PreferenceChangeCallback;

/**
 * Stores the value under p + "_" + mainDisplayPref.Z, so each Z value keeps its own int.
 */
public class IntPrefSaver implements PreferenceChangeCallback
{
    public final MainActivity.SettingsFragment owner;

    public IntPrefSaver(MainActivity.SettingsFragment owner)
    {
        this.owner=owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Serializable newValue)
    {
        // Throws if newValue is not an Integer, and on unboxing if it is null.
        int newInt = (Integer)newValue;

        SharedPreferences.Editor editor = AppGlobals.prefs.edit();

        editor.putInt(preference.p + "_" + owner.mainDisplayPref.Z, newInt);
        // commit() writes synchronously, so the value is stored before startAccessibilityService
        // runs.
        editor.commit();

        MainActivity.startAccessibilityService(owner.mainActivity.getApplicationContext());

        return true;
    }
}
