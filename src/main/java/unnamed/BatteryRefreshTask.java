/*
 * Runnable meant for a repeating schedule. Each run only posts a DeferredAction with BAR and
 * WIDGETS to the main looper, so run returns at once and the redraw happens later on the main
 * thread.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import com.abc.barra.ServicioAccesibilidad;

/**
 * The periodic refresh: runs on the scheduler's thread and hands the redraw to the main looper,
 * where views may be touched.
 */
public class BatteryRefreshTask implements Runnable
{
    public final ServicioAccesibilidad service;
    public final DisplayManager displayManager;
    /**
     * Each task makes its handler on the main looper, whatever thread constructs it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BatteryRefreshTask(ServicioAccesibilidad service, DisplayManager displayManager)
    {
        this.service = service;
        this.displayManager = displayManager;
    }

    @Override
    public final void run()
    {
        this.mainHandler.post(new DeferredAction(this.service, DeferredAction.BAR | DeferredAction.WIDGETS, this.displayManager));
    }
}
