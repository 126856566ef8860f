/*
 * Runnable built by the receiver, the scheduler, the display listener and the accessibility task
 * with a set of flags. It is either run at once or posted to the main looper. Flags combine with
 * bitwise or: BAR | WIDGETS is 5 and does both.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;

import com.abc.barra.AppWidget1;
import com.abc.barra.AppWidget2;
import com.abc.barra.ServicioAccesibilidad;

/**
 * The service's refreshes, run on the main thread. The action is a set of flags:
 * WIDGETS redraws both widgets, BAR redraws the overlays while the bar is on.
 */
public class DeferredAction implements Runnable
{
    public static final int WIDGETS = 1, BAR = 4;

    public final ServicioAccesibilidad service;
    public final int action;
    public final DisplayManager displayManager;

    public DeferredAction(ServicioAccesibilidad service, int action, DisplayManager displayManager)
    {
        this.service = service;
        this.action = action;
        this.displayManager = displayManager;
    }

    @Override
    public final void run()
    {
        // BAR is skipped while service.barEnabled is false, so an action of 4 with the bar off
        // does nothing.
        if ((this.action & BAR) != 0 && this.service.barEnabled)
            this.service.refrescarDisplays(this.displayManager);

        if ((this.action & WIDGETS) != 0)
        {
            // Each provider redraws all its widgets on any broadcast it receives.
            Context context = this.service.getApplicationContext();
            // Explicit intents, each addressed to one provider class.
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, AppWidget1.class));
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, AppWidget2.class));
        }
    }
}
