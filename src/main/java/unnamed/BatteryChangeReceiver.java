/*
 * onReceive ignores the intent's action, so every broadcast this receiver gets triggers the same
 * immediate refresh of the bar and both widgets. The bar part is skipped while the bar is off.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;

import com.abc.barra.ServicioAccesibilidad;

/**
 * Power connected or disconnected, battery low or okay: the bar and the widgets are redrawn.
 */
public class BatteryChangeReceiver extends BroadcastReceiver
{
    public final ServicioAccesibilidad service;
    public final DisplayManager displayManager;

    public BatteryChangeReceiver(ServicioAccesibilidad service, DisplayManager displayManager)
    {
        this.service = service;
        this.displayManager = displayManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        new DeferredAction(this.service, DeferredAction.BAR | DeferredAction.WIDGETS, this.displayManager).run();
    }
}
