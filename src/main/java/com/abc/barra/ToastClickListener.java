/*
 * Lets a preference click through only while AppGlobals.premium is set, and otherwise shows the
 * Tostada2 toast.
 */
package com.abc.barra;

import androidx.preference.Preference;

import unnamed.AppGlobals;

public class ToastClickListener implements Preference.OnPreferenceClickListener
{
    public final MainActivity.SettingsFragment owner;

    public ToastClickListener(MainActivity.SettingsFragment owner)
    {
        this.owner=owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        if (!AppGlobals.premium)
        {
            AppGlobals.showToast(owner.requireContext(),R.string.Tostada2);
        }
        // true marks the click as handled; false lets the preference continue its own click
        // handling.
        return AppGlobals.premium;
    }
}
