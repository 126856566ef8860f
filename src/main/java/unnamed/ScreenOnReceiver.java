package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;

import com.abc.barra.ServicioAccesibilidad;

/**
 * The screen came on: the bar and the widgets show the level as it is now.
 */
public class ScreenOnReceiver extends BroadcastReceiver
{
    public final ServicioAccesibilidad service;

    public ScreenOnReceiver(ServicioAccesibilidad service)
    {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        new DeferredAction(this.service, DeferredAction.BAR | DeferredAction.WIDGETS,
                (DisplayManager) this.service.getSystemService(Context.DISPLAY_SERVICE)).run();
    }
}
