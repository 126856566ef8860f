package unnamed;

import android.view.View;

import androidx.preference.SeekBarPreference;

/**
 * The plus button: one step up, stored as a slide of the bar would be.
 */
public class IncrementClickListener implements View.OnClickListener
{
    public final SeekBarPreference preference;

    public IncrementClickListener(SeekBarPreference preference)
    {
        this.preference = preference;
    }

    @Override
    public final void onClick(View view)
    {
        step(this.preference, this.preference.getSeekBarIncrement());
    }

    /**
     * Moves the value by delta within the bar's range; the change listener may refuse it, as for
     * a slide.
     */
    public static void step(SeekBarPreference preference, int delta)
    {
        int value = Math.max(preference.getMin(), Math.min(preference.getMax(), preference.getValue() + delta));
        if (value != preference.getValue() && preference.callChangeListener(value))
            preference.setValue(value);
    }
}
