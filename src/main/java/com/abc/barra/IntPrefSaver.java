/*
 * Saves every int preference change without any gate, then restarts the accessibility service
 * through MainActivity. The preference library is told to accept the change each time.
 */
package com.abc.barra;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import unnamed.AppGlobals;

/**
 * Stores the value under key + "_" + prefPan2, so each display keeps its own int.
 */
public class IntPrefSaver implements Preference.OnPreferenceChangeListener
{
    public final MainActivity.SettingsFragment owner;

    public IntPrefSaver(MainActivity.SettingsFragment owner)
    {
        this.owner=owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        int newInt = (Integer)newValue;

        SharedPreferences.Editor editor = AppGlobals.preferences.edit();

        editor.putInt(preference.getKey() + "_" + owner.mainDisplayPref.getValue(), newInt);
        // commit writes synchronously, so the value is stored before the service is started.
        editor.commit();

        MainActivity.startAccessibilityService(owner.mainActivity.getApplicationContext());

        return true;
    }
}
