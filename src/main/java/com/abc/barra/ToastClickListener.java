package com.abc.barra;

import androidx.preference.Preference;

import unnamed.AppGlobals;
import unnamed.PreferenceClickCallback;

// ToastClickListener class
public class ToastClickListener implements PreferenceClickCallback
{
    public final MainActivity.SettingsFragment owner;

    public ToastClickListener(MainActivity.SettingsFragment owner)
    {
        this.owner=owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        // When locked, shows Tostada2 and returns false, so the click counts as unhandled; when
        // unlocked it returns true with no toast.
        if (!AppGlobals.unlocked)
        {
            AppGlobals.showToast(owner.p(),R.string.Tostada2);
        }
        return AppGlobals.unlocked;
    }
}
