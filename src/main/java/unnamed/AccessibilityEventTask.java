/*
 * Delayed runnable for accessibility events. It runs a DeferredAction with only the BAR flag, so
 * the widgets are left alone and nothing is redrawn while the bar is off.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.accessibility.AccessibilityEvent;

import com.abc.barra.ServicioAccesibilidad;

/**
 * Run a second after an accessibility event (a window changed): the bars are redrawn over what is
 * on screen now. The event itself is not kept, since the system recycles it.
 */
public class AccessibilityEventTask implements Runnable
{
    public final ServicioAccesibilidad service;

    public AccessibilityEventTask(ServicioAccesibilidad service, AccessibilityEvent accessibilityEvent)
    {
        this.service = service;
    }

    @Override
    public final void run()
    {
        new DeferredAction(this.service, DeferredAction.BAR,
                (DisplayManager) this.service.getSystemService(Context.DISPLAY_SERVICE)).run();
    }
}
