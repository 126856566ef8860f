/*
 * Click listener for the picker's confirm button. It writes pickedColor as an int under the
 * preference key joined to the chosen display, in the same form as SettingsFragment.storedKey. It
 * then commits, applies the colour and restarts the service.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.abc.barra.MainActivity;
import com.abc.barra.PreferenciaSelectorColor;
import com.abc.barra.ServicioAccesibilidad;

/**
 * OK in the colour picker: the picked colour is stored for the display chosen in prefPan2, shown
 * in the row's icon and summary, and the service reads it.
 */
public class ColorOkListener implements DialogInterface.OnClickListener
{
    public final PreferenciaSelectorColor preference;

    public ColorOkListener(PreferenciaSelectorColor preference)
    {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        SharedPreferences.Editor editor = AppGlobals.preferences.edit();
        // The display is read from the store rather than the screen, defaulting to
        // DEFAULT_DISPLAY; a key K with display 1 stored is saved as K_1.
        editor.putInt(this.preference.getKey() + "_" + AppGlobals.preferences.getString("prefPan2", String.valueOf(ServicioAccesibilidad.DEFAULT_DISPLAY)),
                this.preference.pickedColor);
        editor.commit();

        this.preference.applyColor(this.preference.pickedColor);

        MainActivity.startAccessibilityService(this.preference.context.getApplicationContext());
    }
}
