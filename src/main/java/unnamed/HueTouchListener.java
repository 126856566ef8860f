package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.abc.barra.PreferenciaSelectorColor;

/**
 * A touch on the bar moves its cursor there: the hue in mode 0, the value in mode 1. The plane is
 * redrawn for it and the alpha is kept.
 */
public class HueTouchListener implements View.OnTouchListener
{
    public final PreferenciaSelectorColor preference;
    public final ImageView barCursor;
    public final ImageView satCursor;
    public final ImageView saturationPlane;
    public final ImageView bar;
    public final ImageView alphaBar;
    public final View newColorView;
    public final EditText hexEditText;

    public HueTouchListener(PreferenciaSelectorColor preference, ImageView barCursor, ImageView satCursor,
                            ImageView saturationPlane, ImageView bar, ImageView alphaBar, View newColorView,
                            EditText hexEditText)
    {
        this.preference = preference;
        this.barCursor = barCursor;
        this.satCursor = satCursor;
        this.saturationPlane = saturationPlane;
        this.bar = bar;
        this.alphaBar = alphaBar;
        this.newColorView = newColorView;
        this.hexEditText = hexEditText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)
            return false;

        float y = Math.min(Math.max(motionEvent.getY(), 0.0f), view.getMeasuredHeight());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.barCursor.getLayoutParams();
        params.topMargin = (int) (view.getTop() + y - Math.floor(this.barCursor.getMeasuredHeight() / 2.0D));
        this.barCursor.setLayoutParams(params);

        double[] hsv = PickerModeChangeListener.hsvFromCursors(this.preference, this.saturationPlane, this.satCursor,
                this.bar, this.barCursor);
        this.preference.pickedColor = PreferenciaSelectorColor.hsvToArgb(hsv, Color.alpha(this.preference.pickedColor));

        PreferenciaSelectorColor.drawSaturationPlane(this.preference, this.saturationPlane, this.bar, this.barCursor);
        PreferenciaSelectorColor.fillGradient(this.preference, this.alphaBar);
        this.newColorView.setBackgroundColor(this.preference.pickedColor);
        this.preference.showHexValue(this.hexEditText);
        return true;
    }
}
