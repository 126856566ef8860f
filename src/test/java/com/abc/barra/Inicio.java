package com.abc.barra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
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
        save(fragment.requireActivity().getWindow().getDecorView(), "target/inicio-ajustes.png");

        // The text colour opens the colour picker.
        TestSupport.row(fragment, "prefTexto3").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        save(picker.getWindow().getDecorView(), "target/inicio-selector.png");
        picker.dismiss();
    }

    static void save(View view, String path) throws Exception
    {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Pantalla guardada en " + path);
    }
}
