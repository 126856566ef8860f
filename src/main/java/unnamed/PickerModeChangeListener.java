package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.abc.barra.PreferenciaSelectorColor;
import com.abc.barra.R;

/**
 * Switches the picker between mode 0 (saturation-value plane and hue bar) and mode 1 (hue-saturation
 * plane and value bar), and redraws it for the picked colour.
 */
public class PickerModeChangeListener implements RadioGroup.OnCheckedChangeListener
{
    public final PreferenciaSelectorColor preference;
    public final ImageView saturationPlane;
    public final ImageView satCursor;
    public final ImageView bar;
    public final ImageView barCursor;
    public final ImageView alphaBar;
    public final ImageView alphaCursor;

    public PickerModeChangeListener(PreferenciaSelectorColor preference, ImageView saturationPlane, ImageView satCursor,
                                    ImageView bar, ImageView barCursor, ImageView alphaBar, ImageView alphaCursor)
    {
        this.preference = preference;
        this.saturationPlane = saturationPlane;
        this.satCursor = satCursor;
        this.bar = bar;
        this.barCursor = barCursor;
        this.alphaBar = alphaBar;
        this.alphaCursor = alphaCursor;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        this.preference.pickerMode = checkedId == R.id.RG1_RB1 ? 1 : 0;
        redraw(this.preference, this.saturationPlane, this.satCursor, this.bar, this.barCursor, this.alphaBar, this.alphaCursor);
    }

    /**
     * Places the cursors on the picked colour and redraws the plane and both bars for the mode.
     */
    public static void redraw(PreferenciaSelectorColor preference, ImageView saturationPlane, ImageView satCursor,
                              ImageView bar, ImageView barCursor, ImageView alphaBar, ImageView alphaCursor)
    {
        if (preference.pickerMode == 1)
            PreferenciaSelectorColor.buildRainbowBitmap(preference, saturationPlane);
        PreferenciaSelectorColor.positionSatCursor(preference, saturationPlane, satCursor);
        PreferenciaSelectorColor.positionHueCursor(preference, bar, barCursor);
        PreferenciaSelectorColor.positionAlphaCursor(preference, alphaBar, alphaCursor);
        PreferenciaSelectorColor.updateBarImage(preference, bar);
        PreferenciaSelectorColor.drawSaturationPlane(preference, saturationPlane, bar, barCursor);
        PreferenciaSelectorColor.fillGradient(preference, alphaBar);
    }

    /**
     * The colour the cursors point at, the reverse of positionSatCursor and positionHueCursor:
     * mode 0 reads saturation and value from the plane and hue from the bar, mode 1 hue and
     * saturation from the plane and value from the bar. Returns {H degrees, S, V}.
     */
    public static double[] hsvFromCursors(PreferenciaSelectorColor preference, ImageView saturationPlane,
                                          ImageView satCursor, ImageView bar, ImageView barCursor)
    {
        FrameLayout.LayoutParams satParams = (FrameLayout.LayoutParams) satCursor.getLayoutParams();
        FrameLayout.LayoutParams barParams = (FrameLayout.LayoutParams) barCursor.getLayoutParams();
        double x = (satParams.leftMargin + Math.floor(satCursor.getMeasuredWidth() / 2.0D) - saturationPlane.getLeft())
                / saturationPlane.getMeasuredWidth();
        double y = (satParams.topMargin + Math.floor(satCursor.getMeasuredHeight() / 2.0D) - saturationPlane.getTop())
                / saturationPlane.getMeasuredHeight();
        double barY = (barParams.topMargin + Math.floor(barCursor.getMeasuredHeight() / 2.0D) - bar.getTop())
                / bar.getMeasuredHeight();
        x = Math.min(1.0D, Math.max(0.0D, x));
        y = Math.min(1.0D, Math.max(0.0D, y));
        barY = Math.min(1.0D, Math.max(0.0D, barY));
        if (preference.pickerMode != 1)
            return new double[]{(1.0D - barY) * 360.0D % 360.0D, x, 1.0D - y};
        return new double[]{(1.0D - y) * 360.0D % 360.0D, 1.0D - x, 1.0D - barY};
    }
}
