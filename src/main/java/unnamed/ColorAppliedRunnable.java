/*
 * Runnable that sets the colour preference's summary to whatever buildSummary returns when it
 * runs, so the summary follows the colour applied before it.
 */
package unnamed;

import com.abc.barra.PreferenciaSelectorColor;

/**
 * After a colour is applied, the summary shows its code.
 */
public class ColorAppliedRunnable implements Runnable
{
    public final PreferenciaSelectorColor preference;

    public ColorAppliedRunnable(PreferenciaSelectorColor preference)
    {
        this.preference = preference;
    }

    @Override
    public final void run()
    {
        this.preference.setSummary(this.preference.buildSummary());
    }
}
