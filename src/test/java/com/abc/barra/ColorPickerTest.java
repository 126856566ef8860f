package com.abc.barra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppGlobals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerTest
{
    MainActivity.SettingsFragment fragment;

    @Before
    public void setUp()
    {
        TestSupport.freshStart();
        fragment = TestSupport.open();
    }

    AlertDialog openPicker(String key)
    {
        TestSupport.row(fragment, key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    PreferenciaSelectorColor textColor()
    {
        return fragment.findPreference("prefTexto3");
    }

    static void touch(View view, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void okStoresThePickedColourForTheChosenDisplayAndShowsIt()
    {
        AlertDialog dialog = openPicker("prefTexto3");
        EditText code = dialog.findViewById(R.id.códigoColor);
        assertEquals("E0F9FF70", code.getText().toString());

        code.setText("FF112233");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0xFF112233, AppGlobals.preferences.getInt("prefTexto3_0", 0));
        assertEquals(0xFF112233, textColor().savedColor);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.prefTexto3_sumario) + ": FF112233",
                textColor().getSummary().toString());
    }

    @Test
    public void cancelAndBadHexKeepTheOldColour()
    {
        AlertDialog dialog = openPicker("prefTexto3");
        EditText code = dialog.findViewById(R.id.códigoColor);

        code.setText("FF11223");
        code.setText("GG112233");
        assertEquals(0xE0F9FF70, textColor().pickedColor);

        code.setText("80112233");
        assertEquals(0x80112233, textColor().pickedColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppGlobals.preferences.contains("prefTexto3_0"));
        assertEquals(0xE0F9FF70, textColor().savedColor);
    }

    @Test
    public void touchesPickTheColourByTheFormulas()
    {
        AlertDialog dialog = openPicker("prefTexto3");
        ImageView plane = dialog.findViewById(R.id.selectorSaturaciónColor);
        ImageView hue = dialog.findViewById(R.id.barraTonoColor);
        ImageView alpha = dialog.findViewById(R.id.barraTransparenciaColor);
        PreferenciaSelectorColor picker = textColor();

        // Hue bar: the top quarter is hue 270, saturation and value stay where the plane's cursor is.
        touch(hue, 5, hue.getMeasuredHeight() / 4f);
        double[] hsv = PreferenciaSelectorColor.rgbToHsv(picker.pickedColor);
        assertEquals(270, hsv[0], 2);
        assertEquals(0xE0, Color.alpha(picker.pickedColor));

        // Plane: full saturation at the right edge, half value halfway down.
        touch(plane, plane.getMeasuredWidth(), plane.getMeasuredHeight() / 2f);
        hsv = PreferenciaSelectorColor.rgbToHsv(picker.pickedColor);
        assertEquals(270, hsv[0], 2);
        assertEquals(1.0, hsv[1], 0.02);
        assertEquals(0.5, hsv[2], 0.02);

        // Alpha bar: halfway is 0x80, the RGB is kept.
        int rgb = picker.pickedColor & 0xFFFFFF;
        touch(alpha, 5, alpha.getMeasuredHeight() / 2f);
        assertEquals(0x80, Color.alpha(picker.pickedColor));
        assertEquals(rgb, picker.pickedColor & 0xFFFFFF);

        assertEquals(String.format("%08X", picker.pickedColor),
                ((EditText) dialog.findViewById(R.id.códigoColor)).getText().toString());
    }

    @Test
    public void modeOnePutsHueOnThePlaneAndValueOnTheBar()
    {
        AlertDialog dialog = openPicker("prefTexto3");
        ImageView plane = dialog.findViewById(R.id.selectorSaturaciónColor);
        ImageView bar = dialog.findViewById(R.id.barraTonoColor);
        PreferenciaSelectorColor picker = textColor();

        ((RadioButton) dialog.findViewById(R.id.RG1_RB1)).setChecked(true);
        assertEquals(1, picker.pickerMode);

        // The bar now runs from value 1 at the top to black at the bottom.
        touch(bar, 5, bar.getMeasuredHeight() * 0.75f);
        assertEquals(0.25, PreferenciaSelectorColor.rgbToHsv(picker.pickedColor)[2], 0.02);

        // The plane: hue from the top (360) down, saturation 1 at the left.
        touch(plane, 0, plane.getMeasuredHeight() / 2f);
        double[] hsv = PreferenciaSelectorColor.rgbToHsv(picker.pickedColor);
        assertEquals(180, hsv[0], 2);
        assertEquals(1.0, hsv[1], 0.02);
        assertEquals(0.25, hsv[2], 0.02);
    }

    @Test
    public void premiumColourWhileUnpaidDoesNotOpen()
    {
        View row = TestSupport.row(fragment, "prefCol1");
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Tostada2), ShadowToast.getTextOfLatestToast());
        assertFalse(AppGlobals.preferences.contains("prefCol1_0"));
    }
}
