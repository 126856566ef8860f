/*
 * Change listener that SettingsFragment.cargarPreferencias attaches to lists, switches, prefPan1
 * and prefPos3. Its return value decides whether the preference widget keeps the new value.
 */
package com.abc.barra;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import java.util.Set;

import unnamed.AppGlobals;

/**
 * Stores a list, switch, display-set or offset setting under SettingsFragment.storedKey and
 * restarts the service; a premium one while unpaid stores nothing and shows Tostada2. A new
 * prefPan2 reloads the screen with that display's values.
 */
public class PrefSaver implements Preference.OnPreferenceChangeListener
{
    public final MainActivity.SettingsFragment owner;
    public final boolean gated;

    public PrefSaver(MainActivity.SettingsFragment owner, boolean gated)
    {
        this.owner=owner;
        this.gated=gated;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        // Returning false makes the preference keep its old value, so after a refused change the
        // screen and the store still agree.
        if (this.gated && !AppGlobals.premium)
        {
            AppGlobals.showToast(owner.requireContext(),R.string.Tostada2);
            return false;
        }

        SharedPreferences.Editor editor = AppGlobals.preferences.edit();
        String key = owner.storedKey(preference);

        // The value's runtime type chooses the store method: Boolean from switches, Set from
        // prefPan1, Integer only from prefPos3, and String from lists.
        if (newValue instanceof Boolean)
            editor.putBoolean(key, (Boolean) newValue);
        else if (newValue instanceof Set)
            editor.putStringSet(key, (Set<String>) newValue);
        else if (newValue instanceof Integer)
            // prefPos3: the seek bar's percent is kept as the fraction of the screen the service reads.
            editor.putFloat(key, (Integer) newValue / 100.f);
        else
            editor.putString(key, (String) newValue);
        // commit writes synchronously, so the value is stored before the screen reload and the
        // service start below read it.
        editor.commit();

        // A new main display changes every per-display key, so the screen is rebuilt from that
        // display's stored values.
        if (preference == owner.mainDisplayPref)
            owner.cargarPreferencias();

        MainActivity.startAccessibilityService(owner.mainActivity.getApplicationContext());

        return true;
    }
}
