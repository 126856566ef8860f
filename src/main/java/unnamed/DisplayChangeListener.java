/*
 * Display listener holding the service and its display manager. A display added or removed runs
 * service.inicializar at once. A changed display runs refrescarDisplays through a BAR-only
 * DeferredAction, which is skipped while the bar is off. The display id is never used.
 */
package unnamed;

import android.hardware.display.DisplayManager;

import com.abc.barra.ServicioAccesibilidad;

/**
 * A display added or removed makes the service read its displays again; a display that changed
 * (rotation, size) gets its bar redrawn.
 */
public class DisplayChangeListener implements DisplayManager.DisplayListener
{
    public final ServicioAccesibilidad service;
    public final DisplayManager displayManager;

    public DisplayChangeListener(ServicioAccesibilidad service, DisplayManager displayManager)
    {
        this.service = service;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int displayId)
    {
        this.service.inicializar();
    }

    @Override
    public final void onDisplayRemoved(int displayId)
    {
        this.service.inicializar();
    }

    @Override
    public final void onDisplayChanged(int displayId)
    {
        new DeferredAction(this.service, DeferredAction.BAR, this.displayManager).run();
    }
}
