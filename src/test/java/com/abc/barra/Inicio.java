/*
 * Drives the app under Robolectric from start to finish and prints what it shows instead of
 * asserting. It opens the settings screen, saves images of it and of the colour picker, switches
 * the bar on, places both widgets and connects the service. It then feeds each battery state and
 * reports every display's overlay and each widget. The states come from the system property
 * bateria, comma separated, each one level/scale/status/plugged. The Choreographer is paused
 * before anything animates, so the main looper moves on only as the test moves the clock.
 */
package com.abc.barra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start: runs the app under Robolectric, its host here, as a user would. Kept out of the test
 * run by its name; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Inicio
{
    @Test
    public void start() throws Exception
    {
        TestSupport.freshStart();

        // The launcher opens the settings screen.
        MainActivity.SettingsFragment fragment = TestSupport.open();
        // The decor view is drawn after open has idled the looper, so it has a size;
        // Bitmap.createBitmap refuses a zero width or height. The target directory must exist for
        // the file to open.
        save(fragment.requireActivity().getWindow().getDecorView(), "target/inicio-ajustes.png");

        // The text colour opens the colour picker.
        TestSupport.row(fragment, "prefTexto3").performClick();
        // The click posts the dialog, and idling shows it so that getLatestDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        save(picker.getWindow().getDecorView(), "target/inicio-selector.png");
        // Dismissed so its window does not stay above the settings for the rest of the run.
        picker.dismiss();

        // The user switches the bar on and places one widget of each kind; the system connects
        // the service. Frames then run only as the clock moves, so animations cannot keep it busy.
        ShadowChoreographer.setPaused(true);
        TestSupport.row(fragment, "ActivarBarra").performClick();
        // Without the property, two states run: 57/100/3/0, which is unplugged, then 95/100/2/1,
        // which is plugged.
        String[] states = System.getProperty("bateria", "57/100/3/0,95/100/2/1").split(",");
        // The first state is made sticky before the widgets and the service exist, so both read it
        // when they start.
        battery(states[0]);
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widget1 = widgets.createWidget(AppWidget1.class, R.layout.widget1);
        int widget2 = widgets.createWidget(AppWidget2.class, R.layout.widget2);
        ServiceController<ServicioAccesibilidad> controller = Robolectric.buildService(ServicioAccesibilidad.class).create();
        ServicioAccesibilidad service = controller.get();
        service.onServiceConnected();

        // Each battery state, level/scale/status/plugged, comes as the system sends it.
        for (String state : states)
        {
            // With the default states, plugged 0 sends ACTION_POWER_DISCONNECTED and plugged 1
            // sends ACTION_POWER_CONNECTED. By then battery has already sent the sticky state that
            // the receivers read.
            context.sendBroadcast(new Intent(battery(state) > 0 ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
            // A frame runs only as the clock passes its vsync, one frame for each move of the clock.
            // What a state sets off waits behind a redraw at most twice: the system's broadcast
            // behind the last state's, the widgets' broadcasts behind this state's. So the clock
            // moves a frame at a time, twice.
            for (int frame = 0; frame < 2; frame++)
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());

            System.out.println("Batería " + state + (service.charging ? " (cargando)" : ""));
            for (Display display : ((DisplayManager) service.getSystemService(Context.DISPLAY_SERVICE)).getDisplays())
            {
                // displayViews is keyed by display id. A view with no parent is still held but is
                // not attached to a window.
                TextView bar = (TextView) service.displayViews.get(display.getDisplayId());
                if (bar == null || bar.getParent() == null)
                {
                    System.out.println("  pantalla " + display.getDisplayId() + ": sin barra");
                    continue;
                }
                WindowManager.LayoutParams window = (WindowManager.LayoutParams) bar.getLayoutParams();
                System.out.println(String.format("  pantalla %d: x=%d y=%d ancho=%d alto=%d texto='%s' %s",
                        display.getDisplayId(), window.x, window.y, window.width, window.height, bar.getText(),
                        service.charging ? "animación=" + service.animationType : String.format("color=%08X", service.currentColor)));
            }
            for (int id : new int[]{widget1, widget2})
            {
                // getViewFor gives the view currently shown for that widget id.
                View widget = widgets.getViewFor(id);
                String name = id == widget1 ? "AppWidget1" : "AppWidget2";
                TextView percent = widget.findViewById(R.id.textoProgreso);
                System.out.println(String.format("  widget %s: %s barra=%d color=%08X AM=%s",
                        name, percent.getText(),
                        ((ProgressBar) widget.findViewById(R.id.barraProgreso)).getProgress(), percent.getCurrentTextColor(),
                        widget.findViewById(R.id.textoAM).getVisibility() == View.VISIBLE ? "visible" : "oculto"));
            }
        }
        // Destroying the service lets it stop what it started; ServiceOverlayTest checks that this
        // stops a running sweep.
        controller.destroy();
    }

    /**
     * Sends the battery state given as level/scale/status/plugged; returns plugged.
     */
    static int battery(String state)
    {
        String[] part = state.split("/");
        // plugged is parsed once and returned so the caller can choose the power broadcast. A
        // state with fewer than four parts throws ArrayIndexOutOfBoundsException, and a part that
        // is not a number throws NumberFormatException.
        int plugged = Integer.parseInt(part[3]);
        TestSupport.battery(Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]), plugged);
        return plugged;
    }

    static void save(View view, String path) throws Exception
    {
        // ARGB_8888 keeps alpha, and under NATIVE graphics the draw writes real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path))
        {
            // PNG is lossless, so the quality argument 100 has no effect. try-with-resources
            // closes the file even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Pantalla guardada en " + path);
    }
}
