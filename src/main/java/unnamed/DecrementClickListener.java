/*
 * Click handler for a seek bar's minus button. It passes the negated seek-bar increment to
 * IncrementClickListener.step, so both buttons share one stepping routine.
 */
package unnamed;

import android.view.View;

import androidx.preference.SeekBarPreference;

/**
 * The minus button: one step down, stored as a slide of the bar would be.
 */
public class DecrementClickListener implements View.OnClickListener
{
    public final SeekBarPreference preference;

    public DecrementClickListener(SeekBarPreference preference)
    {
        this.preference = preference;
    }

    @Override
    public final void onClick(View view)
    {
        IncrementClickListener.step(this.preference, -this.preference.getSeekBarIncrement());
    }
}
