/*
 * A preference row shows a stored ARGB color as a swatch and a hex summary, and a click opens a
 * color-picker dialog. The constructor loads savedColor from shared preferences under a
 * per-display name, and onBindViewHolder paints the swatch through applyColor. onClick copies
 * savedColor into pickedColor, inflates the picker and hands its views to touch, mode and layout
 * listeners. The static helpers take this preference and redraw bars, plane and cursors from its
 * pickedColor and pickerMode. rgbToHsv and hsvToArgb convert between packed ints and {hue 0–360,
 * saturation 0–1, value 0–1}.
 */
package com.abc.barra;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.AppGlobals;
import unnamed.ColorAppliedRunnable;
import unnamed.ColorOkListener;
import unnamed.ColorSliderTouchListener;
import unnamed.DrawableLoader;
import unnamed.HueTouchListener;
import unnamed.IconViewRunnable;
import unnamed.PickerModeChangeListener;
import unnamed.SaturationTouchListener;
import unnamed.SelectorColorLayoutListener;

public class PreferenciaSelectorColor extends Preference {
    public final Context context;
    /**
     * The committed color behind the swatch and summary; the constructor loads it, and applyColor
     * replaces it.
     */
    public int savedColor;
    /**
     * Every check in this class tests pickerMode != 1, so any value other than 1 behaves as panel
     * mode. The field lives on the preference, so the mode is kept between dialog openings.
     */
    public int pickerMode = 0;  // 0=Selector panel,  1=barra con satVal
    /**
     * The color being edited in the dialog; onClick seeds it from savedColor.
     */
    public int pickedColor;
    /**
     * Set to true by showHexValue, including the call onClick makes while opening the dialog.
     */
    public boolean userEdited = false;
    /**
     * Null until the row is first bound; until then, applyColor only stores the color.
     */
    public ShapeableImageView iconView;

    public PreferenciaSelectorColor(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        //Variable saved color
        {
            // The stored name joins the key, "_" and the current prefPan2 value (default "0"), so each
            // prefPan2 value keeps its own color.
            String preferencia = getKey() + "_" + AppGlobals.preferences.getString("prefPan2", String.valueOf(ServicioAccesibilidad.DEFAULT_DISPLAY));
            // Stays 0 for any key outside the five cases below.
            int color_predeterminado = 0;

            switch (getKey()) {
                case "prefTexto3":
                    color_predeterminado = -520487056;
                    break;
                case "prefCol1":
                    color_predeterminado = -1593901056;
                    break;
                case "prefCol2":
                    color_predeterminado = -1610547456;
                    break;
                case "prefCol3":
                    color_predeterminado = -1593835521;
                    break;
                case "prefCol4":
                    color_predeterminado = -1610555137;
                    break;
            }

            // If nothing is stored under the per-display name, the per-key default from the switch
            // is used.
            savedColor = AppGlobals.preferences.getInt(preferencia, color_predeterminado);
        }

        // buildSummary formats savedColor, so the summary must be set after savedColor is loaded.
        setSummary(buildSummary());
        // This widget layout must contain iconoColor, which onBindViewHolder casts to
        // ShapeableImageView.
        setWidgetLayoutResource(com.abc.barra.R.layout.preferencia_selector_color_widget);
    }

    /**
     * Fills the given view with a top-to-bottom gradient from pickedColor made fully opaque down
     * to the same RGB at alpha zero. For example, 0x80FF0000 gives a gradient from FFFF0000 to
     * 00FF0000.
     */
    public static void fillGradient(PreferenciaSelectorColor preferenciaSelectorColor, ImageView saturationBar)
    {
        final int opaqueColor = 0xff000000 | preferenciaSelectorColor.pickedColor;
        // Masking with 0x00ffffff keeps the RGB and zeroes the alpha byte.
        final int colors[] = {opaqueColor, opaqueColor&0x00ffffff};
        GradientDrawable cuadrado = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        saturationBar.setImageDrawable(cuadrado);
    }

    /**
     * In panel mode the bar shows the arcoiris drawable. In mode 1 it shows pickedColor's hue and
     * saturation, fading from value 1 at the top to value 0 at the bottom; pure red, for example,
     * runs from FFFF0000 to FF000000.
     */
    public static void updateBarImage(PreferenciaSelectorColor preferenciaSelectorColor, final ImageView barImageView) {
        if (preferenciaSelectorColor.pickerMode != 1)
        {
            barImageView.setImageResource(com.abc.barra.R.drawable.arcoiris);
        } else {
            final double[] HSV = rgbToHsv(preferenciaSelectorColor.pickedColor);
            double[] pureSat = new double[] { HSV[0], HSV[1], 1.0 };
            double[] zeroVal = new double[] { HSV[0], HSV[1], 0.0 };
            final int colors[] = {hsvToArgb(pureSat,255),
                    hsvToArgb(zeroVal,255)};
            GradientDrawable cuadrado = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            barImageView.setImageDrawable(cuadrado);
        }
    }
    /**
     * In panel mode the plane is drawn as a new bitmap for one hue, and in mode 1 the existing
     * image is only tinted. Panel mode needs measured sizes above zero, because
     * Bitmap.createBitmap throws on a zero width or height.
     */
    public static void drawSaturationPlane(PreferenciaSelectorColor preferenciaSelectorColor, final ImageView saturationPlane,
                                            final ImageView hueBar,
                                            final ImageView hueCursor)
    {
        Paint p = new Paint();
        if (preferenciaSelectorColor.pickerMode != 1)
        {
            final int saturationPlaneHeight = saturationPlane.getMeasuredHeight();
            final int saturationPlaneWidth = saturationPlane.getMeasuredWidth();
            // The hue is read from where the hue cursor sits, not from pickedColor. This reverses
            // positionHueCursor: the cursor's top offset within the bar, plus half its height,
            // gives back its centre. Example: bar 360 px, cursor 20 px, offset 80 → centre 90 →
            // 0.25 → hue 270.
            final int h_top_px = ((FrameLayout.LayoutParams)hueCursor.getLayoutParams()).topMargin-hueBar.getTop();
            final double h_center_px = h_top_px+(Math.floor(hueCursor.getMeasuredHeight()/2.0D));
            final double h_perc = h_center_px/hueBar.getMeasuredHeight();
            double hue = 1.0f-h_perc;
            hue*=360.0D;
            // A cursor centred at the very top gives exactly 360, which is wrapped to 0 because
            // hsvToArgb expects a hue below 360.
            if (hue>=360)
            {
                hue=0;
            }
            double[] HSV = new double[] { hue, 1.0D, 1.0D };
            final Bitmap saturationPlaneBitmap = Bitmap.createBitmap(saturationPlaneWidth, saturationPlaneHeight, Bitmap.Config.ARGB_8888);
            final Canvas saturationPlaneCanvas = new Canvas(saturationPlaneBitmap);
            final LinearGradient shader1 = new LinearGradient(0,0,0,saturationPlaneHeight,0xffffffff,0xff000000, Shader.TileMode.CLAMP);
            final LinearGradient shader2 = new LinearGradient(0, 0, saturationPlaneWidth, 0, 0xffffffff,
                    hsvToArgb(HSV,255), Shader.TileMode.CLAMP);
            // Multiplying the vertical white-to-black fade by the horizontal white-to-hue fade
            // gives white at top left, the pure hue at top right and black along the bottom.
            final ComposeShader xfadeshader = new ComposeShader(shader1, shader2, PorterDuff.Mode.MULTIPLY);
            p.setShader(xfadeshader);
            saturationPlaneCanvas.drawRect(0, 0, saturationPlane.getMeasuredWidth(), saturationPlane.getMeasuredHeight(), p);
            // Removes any tint left over from mode 1 before the fresh bitmap is shown.
            saturationPlane.clearColorFilter();
            saturationPlane.setImageBitmap(saturationPlaneBitmap);
        } else {
            final double[] HSV = rgbToHsv(preferenciaSelectorColor.pickedColor);
            // Hue and saturation of zero make a grey at pickedColor's value, for example V 0.5 →
            // 0xFF7F7F7F, so multiplying darkens the whole plane evenly by that value.
            double[] valPlane = new double[] { 0, 0, HSV[2] };

            saturationPlane.setColorFilter(new PorterDuffColorFilter(hsvToArgb(valPlane, 255), PorterDuff.Mode.MULTIPLY));
        }
    }

    public static void positionAlphaCursor(PreferenciaSelectorColor preferenciaSelectorColor, final View alphaBar, final View alphaCursor)
    {
        final int alphaBarHeight = alphaBar.getMeasuredHeight();
        final int A = Color.alpha(preferenciaSelectorColor.pickedColor);
        // Alpha 255 maps to the top of the bar and 0 to the bottom. For example, height 255 with
        // alpha 51 gives an offset of 204.
        final double A_Y = alphaBarHeight - (double) A * alphaBarHeight / 255D;
        FrameLayout.LayoutParams mAlphaCursorLayoutParams =
                (FrameLayout.LayoutParams) alphaCursor.getLayoutParams();

        // The cursor is centred on the alpha bar's left edge horizontally and on A_Y vertically,
        // by subtracting half of its measured size.
        mAlphaCursorLayoutParams.leftMargin = (int) (alphaBar.getLeft() -
                Math.floor(alphaCursor.getMeasuredWidth() / 2.0D));
        mAlphaCursorLayoutParams.topMargin = (int) (alphaBar.getTop() + A_Y -
                Math.floor(alphaCursor.getMeasuredHeight() / 2.0D));
        alphaCursor.setLayoutParams(mAlphaCursorLayoutParams);
    }

    public static void positionSatCursor(PreferenciaSelectorColor preferenciaSelectorColor, final View saturationPlane, final View satCursor)
    {
        FrameLayout.LayoutParams mSatCursorLayoutParams =
                (FrameLayout.LayoutParams) satCursor.getLayoutParams();
        final double[] HSV = rgbToHsv(preferenciaSelectorColor.pickedColor);
        final double B_Y, S_X;
        // Panel mode: saturation runs left to right and value top (1) to bottom (0); saturation
        // 0.5 and value 0.25 on a 200×100 plane give 100 and 75. Mode 1: saturation falls left to
        // right, matching buildRainbowBitmap, and the hue maps from 360 at the top to 0 at the
        // bottom.
        if (preferenciaSelectorColor.pickerMode!=1)
        {
            S_X = HSV[1] * saturationPlane.getMeasuredWidth();
            B_Y = (1.0D - HSV[2]) * saturationPlane.getMeasuredHeight();
        } else {
            S_X = (1-HSV[1]) * saturationPlane.getMeasuredWidth();
            B_Y = (1.0D - HSV[0]/360.0D) * saturationPlane.getMeasuredHeight();
        }
        mSatCursorLayoutParams.leftMargin = (int) (saturationPlane.getLeft() + S_X -
                Math.floor(satCursor.getMeasuredWidth() / 2.0));

        mSatCursorLayoutParams.topMargin = (int) (saturationPlane.getTop() + B_Y -
                Math.floor(satCursor.getMeasuredHeight() / 2.0D));
        satCursor.setLayoutParams(mSatCursorLayoutParams);
    }

    public static void positionHueCursor(PreferenciaSelectorColor preferenciaSelectorColor, final View hueBar, final View hueCursor)
    {
        FrameLayout.LayoutParams mHueCursorLayoutParams =
                (FrameLayout.LayoutParams) hueCursor.getLayoutParams();
        final double[] HSV = rgbToHsv(preferenciaSelectorColor.pickedColor);
        final double H_Y;

        // Panel mode places hue 0 at the bottom and values near 360 at the top; hue 120 on a 300
        // px bar gives 200. Mode 1 uses the value instead, with 1 at the top.
        if (preferenciaSelectorColor.pickerMode != 1) {
            final double H = HSV[0];
            final double H_perc = 1.0D-(H / 360.0D);
            H_Y = hueBar.getMeasuredHeight() * H_perc;
        } else {
            H_Y = hueBar.getMeasuredHeight() * (1-HSV[2]);
        }
        mHueCursorLayoutParams.topMargin = (int) (hueBar.getTop() + H_Y -
                Math.floor(hueCursor.getMeasuredHeight() / 2.0D));
        hueCursor.setLayoutParams(mHueCursorLayoutParams);
    }

    /**
     * Returns {H in [0,360), S, V in [0,1]}. The input's alpha byte is ignored. Example:
     * 0xFF00FF80 has G as the maximum, so H = (0.502 + 2) × 60 ≈ 150.1, with S 1 and V 1.
     */
    public static double[] rgbToHsv(int argb) {
        final int[] ARGB = new int[]{255,
                (argb >> 16) & 0xFF,
                (argb >> 8) & 0xFF,
                (argb) & 0xFF};
        final double[] HSV = new double[3];
        final double[] RGB = new double[3];
        for (int i = 1; i < ARGB.length; i++) {
            RGB[i - 1] = ARGB[i] / 255.0D;
        }
        HSV[2] = Math.max(Math.max(RGB[0], RGB[1]), RGB[2]);
        double d = HSV[2] - Math.min(Math.min(RGB[0], RGB[1]), RGB[2]);
        // Greys, where max equals min, get hue 0 and avoid a division by zero.
        if (d == 0) {
            HSV[0] = 0;
        } else if (HSV[2] == RGB[0]) {
            // Java's % keeps the sign, so a negative result survives here and is fixed below. For
            // example, R 1, G 0, B 0.5 gives -30, which becomes 330.
            HSV[0] = ((RGB[1] - RGB[2]) / d) % 6 * 60.0D;
        } else if (HSV[2] == RGB[1]) {
            HSV[0] = (((RGB[2] - RGB[0]) / d) + 2) * 60.0D;
        } else if (HSV[2] == RGB[2]) {
            HSV[0] = (((RGB[0] - RGB[1]) / d) + 4) * 60.0D;
        }
        if (HSV[0] < 0) {
            HSV[0] += 360.0D;
        }
        // Black gets saturation 0 instead of dividing by a zero value.
        if (HSV[2] == 0) {
            HSV[1] = 0;
        } else {
            HSV[1] = d / HSV[2];
        }
        return HSV;
    }

    /**
     * Converts {H, S, V} to a packed int with the given alpha in the top byte. The channels are
     * truncated, not rounded; for example, {210, 0.5, 0.8} gives c 0.4, x 0.2, m 0.4 and then
     * 0xFF6699CC. An array of any length other than 3 yields 0.
     */
    public static int hsvToArgb(final double[] hsv, final int alpha)
    {
        if (hsv.length != 3) {
            return 0;
        }
        final double s = hsv[1];
        final double v = hsv[2];
        final double c = v*s;
        final double hh = hsv[0]/60.0D;
        final double m;
        // x is the secondary channel, which rises and falls linearly within each 60° sector of the
        // hue.
        double x = c * (1-Math.abs((hh%2)-1));
        double[] rgb;
        if (hsv[0]<60.0)
        {
            rgb = new double[]{c,x,0};
        } else if (hsv[0]<120.0) {
            rgb = new double[]{x,c,0};
        } else if (hsv[0]<180.0) {
            rgb = new double[]{0,c,x};
        } else if (hsv[0]<240.0) {
            rgb = new double[]{0,x,c};
        } else if (hsv[0]<300.0) {
            rgb = new double[]{x,0,c};
        } else if (hsv[0]<360.0) {
            rgb = new double[]{c,0,x};
        } else /*can only get here from NaN or weird value*/ {
            rgb = new double[]{0,0,0};
        }
        // m lifts all three channels so that the largest one equals v.
        m = v-c;

        final int[] argb = new int[]
        {
                alpha,
                (int)((rgb[0]+m)*255.0f),
                (int)((rgb[1]+m)*255.0f),
                (int)((rgb[2]+m)*255.0f),
        };
        // An alpha of 128 or more sets the sign bit, giving the negative ints that Android colors
        // use.
        return (argb[0] << 24) | (argb[1] << 16) | (argb[2] << 8) | (argb[3]);
    }

    /**
     * Draws arcoiris at its intrinsic size, scales it to saturationPlane's measured size and
     * rewrites each pixel's saturation. Both sizes must be above zero.
     */
    public static void buildRainbowBitmap(PreferenciaSelectorColor preferenciaSelectorColor, final ImageView saturationPlane)
    {
        Drawable rainbow = DrawableLoader.instance.getDrawable(preferenciaSelectorColor.context,com.abc.barra.R.drawable.arcoiris);
        final int colwidth = rainbow.getIntrinsicWidth();
        final int colheight = rainbow.getIntrinsicHeight();
        final Bitmap rainbowBitmap = Bitmap.createBitmap(colwidth, colheight, Bitmap.Config.ARGB_8888);
        final Canvas rainbowCanvas = new Canvas(rainbowBitmap);
        rainbow.setBounds(0,0,rainbowCanvas.getWidth(),rainbowCanvas.getHeight());
        rainbow.draw(rainbowCanvas);
        // Alteración de la saturación de cada píxel según su posición horizontal
        int h_x = saturationPlane.getMeasuredWidth();
        int h_y = saturationPlane.getMeasuredHeight();
        int[] hPixels = new int[h_x*h_y];
        Bitmap resizedRainbowBitmap = Bitmap.createScaledBitmap(rainbowBitmap, h_x, h_y, true);
        // The assignments in the condition adopt the scaled bitmap's real size, and the pixel
        // array is reallocated only if that size differs from the request.
        if (h_x!=(h_x = resizedRainbowBitmap.getWidth())||h_y!=(h_y = resizedRainbowBitmap.getHeight()))
        {
            hPixels = new int[h_x*h_y];
        }
        resizedRainbowBitmap.getPixels(hPixels, 0, resizedRainbowBitmap.getWidth(), 0, 0,
                resizedRainbowBitmap.getWidth(), resizedRainbowBitmap.getHeight());
        for (int y = 0; y<resizedRainbowBitmap.getHeight(); y++)
        {
            // x is a flat index running over row y, from y × w to (y + 1) × w − 1.
            for (int x = (resizedRainbowBitmap.getWidth()*y); x<(resizedRainbowBitmap.getWidth()*(y+1)); x++)
            {
                double[] hsv = rgbToHsv(hPixels[x]);
                // (y + 1) − x / w equals 1 − column / w, so saturation falls from 1 at the left to
                // 1/w at the right; with w = 100, column 0 gives 1.0 and column 99 gives 0.01.
                hsv[1] = (y+1.0)-(double)x/resizedRainbowBitmap.getWidth();
                hPixels[x] = hsvToArgb(hsv, 255);
            }
        }
        resizedRainbowBitmap.setPixels(hPixels, 0, resizedRainbowBitmap.getWidth(), 0, 0,
                resizedRainbowBitmap.getWidth(), resizedRainbowBitmap.getHeight());
        saturationPlane.setImageBitmap(resizedRainbowBitmap);
    }

    public final void showHexValue(TextView colorCode)
    {
        userEdited = true;
        // %08X prints the alpha byte first, so 0x80FF0000 reads 80FF0000.
        colorCode.setText(String.format("%08X", pickedColor));
    }

    public final void applyColor(int color)
    {
        // savedColor is updated even while no row is bound.
        savedColor = color;
        if (iconView==null)
        {
            return;
        }

        GradientDrawable colorIcon = new GradientDrawable();

        int shadeDenominator = 256;
        int strokeShade = 192;

        colorIcon.setColor(savedColor);
        // Each channel is scaled by 192/256, so red 200 becomes 150. Color.rgb makes the stroke
        // fully opaque whatever savedColor's alpha is.
        int strokeColor = Color.rgb(
                (int) ((Color.red(savedColor) * ((float) strokeShade)) / shadeDenominator),
                (int) ((Color.green(savedColor) * ((float) strokeShade)) / shadeDenominator),
                (int) ((Color.blue(savedColor) * ((float) strokeShade)) / shadeDenominator));

        iconView.setStrokeColor(ColorStateList.valueOf(strokeColor));
        iconView.setImageDrawable(colorIcon);

        // Posting to the main looper runs ColorAppliedRunnable after the current main-thread work,
        // even when applyColor is called from another thread.
        new Handler(Looper.getMainLooper()).post(new ColorAppliedRunnable(this));
    }


    /**
     * Only the five known keys get a summary; any other gets "". A negative int prints in
     * two's complement, e.g. -1 as FFFFFFFF.
     */
    public final String buildSummary()
    {
        switch (getKey())
        {
            case "prefTexto3":
                return context.getString(com.abc.barra.R.string.prefTexto3_sumario)+": "+
                        String.format("%08X", savedColor);
            case "prefCol1":
                return context.getString(com.abc.barra.R.string.prefCol1_sumario)+": "+
                        String.format("%08X", savedColor);
            case "prefCol2":
                return context.getString(com.abc.barra.R.string.prefCol2_sumario)+": "+
                        String.format("%08X", savedColor);
            case "prefCol3":
                return context.getString(com.abc.barra.R.string.prefCol3_sumario)+": "+
                        String.format("%08X", savedColor);
            case "prefCol4":
                return context.getString(com.abc.barra.R.string.prefCol4_sumario)+": "+
                        String.format("%08X", savedColor);
            default:
                return "";
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);

        // Colour icon shown inside the preference row
        iconView = (ShapeableImageView)preferenceViewHolder.findViewById(com.abc.barra.R.id.iconoColor);
        // iconView is replaced on every bind, because the row's views can be recycled; the swatch
        // is then repainted from savedColor.
        iconView.post(new IconViewRunnable(this));
        applyColor(savedColor);
    }

    @Override
    public final void onClick() {
        // Only prefTexto3 opens the picker while AppGlobals.premium is false; in all other cases
        // the click does nothing.
        if (getKey().equals("prefTexto3") || AppGlobals.premium) {
            // Dialog creation including inflating and configuring its View
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getTitle());

            // Reseeding on every opening drops any pick left over from a cancelled dialog.
            pickedColor = savedColor;

            View layout = LayoutInflater.from(context)
                    .inflate(com.abc.barra.R.layout.vista_intro_color, null);

            final ImageView saturationPlane = layout.findViewById(com.abc.barra.R.id.selectorSaturaciónColor);
            final ImageView hueBar = layout.findViewById(com.abc.barra.R.id.barraTonoColor);
            final ImageView alphaBar = layout.findViewById(com.abc.barra.R.id.barraTransparenciaColor);
            final ImageView satCursor = layout.findViewById(com.abc.barra.R.id.cursorSatColor);
            final ImageView hueCursor = layout.findViewById(com.abc.barra.R.id.cursorTonoColor);
            final ImageView alphaCursor = layout.findViewById(com.abc.barra.R.id.cursorTransparenciaColor);
            final View oldColorView = layout.findViewById(com.abc.barra.R.id.colorAnterior);
            final View newColorView = layout.findViewById(com.abc.barra.R.id.colorNuevo);
            final RadioGroup modeGroup = layout.findViewById(com.abc.barra.R.id.RG1);
            final RadioButton panelModeButton = layout.findViewById(com.abc.barra.R.id.RG1_RB0);
            final RadioButton barModeButton = layout.findViewById(com.abc.barra.R.id.RG1_RB1);
            final EditText codigoColor = layout.findViewById(com.abc.barra.R.id.códigoColor);
            TextView hex = layout.findViewById(com.abc.barra.R.id.hex);
            TextView savedColorHex = layout.findViewById(com.abc.barra.R.id.códigoAnterior);

            //Initial values
            if (pickerMode != 1) {
                panelModeButton.setChecked(true);
            } else {
                barModeButton.setChecked(true);
            }

            newColorView.setBackgroundColor(pickedColor);
            // Shows the starting hex without "#", while the old-color label below uses "#%08X";
            // this call also sets userEdited.
            showHexValue(codigoColor);
            oldColorView.setBackgroundColor(pickedColor);
            savedColorHex.setText(String.format("#%08X", pickedColor));
            // Each listener gets this preference together with the views it needs.
            modeGroup.setOnCheckedChangeListener(new PickerModeChangeListener(this, saturationPlane, satCursor, hueBar, hueCursor, alphaBar, alphaCursor));
            saturationPlane.setOnTouchListener(new SaturationTouchListener(this, satCursor, hueCursor, hueBar, alphaBar, newColorView, codigoColor));
            HueTouchListener hueTouchListener = new HueTouchListener(this, hueCursor, satCursor, saturationPlane, hueBar, alphaBar,
                    newColorView, codigoColor);
            hueBar.setOnTouchListener(hueTouchListener);
            alphaBar.setOnTouchListener(new ColorSliderTouchListener(this, alphaBar, alphaCursor,
                    newColorView, codigoColor));

            // Wait until layout is ready
            ViewTreeObserver viewTreeObserver = saturationPlane.getViewTreeObserver();
            // The helpers above read measured sizes, which are zero before the first layout pass.
            // This listener receives the views once layout has run, provided the observer is still
            // alive.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(
                        new SelectorColorLayoutListener
                                (this, saturationPlane, codigoColor, satCursor, hueBar, hueCursor,
                                        alphaBar, alphaCursor, newColorView, hex, savedColorHex));
            }
            builder.setView(layout);

            // OK button
            ColorOkListener okListener = new ColorOkListener(this);
            // ColorOkListener receives this preference, the owner of pickedColor and applyColor.
            builder.setPositiveButton(android.R.string.ok, okListener);
            // Cancel button without listener
            // Cancel only dismisses; pickedColor keeps whatever was picked, while savedColor is
            // unchanged.
            builder.setNegativeButton(com.abc.barra.R.string.cancelar, null);
            builder.create().show();
        }
    }
}
