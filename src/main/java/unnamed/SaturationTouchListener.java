package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.abc.barra.PreferenciaSelectorColor;

/**
 * A touch on the plane moves its cursor there and picks the colour under it, keeping the alpha.
 */
public class SaturationTouchListener implements View.OnTouchListener
{
    public final PreferenciaSelectorColor preference;
    public final ImageView satCursor;
    public final ImageView barCursor;
    public final ImageView bar;
    public final ImageView alphaBar;
    public final View newColorView;
    public final EditText hexEditText;

    public SaturationTouchListener(PreferenciaSelectorColor preference, ImageView satCursor, ImageView barCursor,
                                   ImageView bar, ImageView alphaBar, View newColorView, EditText hexEditText)
    {
        this.preference = preference;
        this.satCursor = satCursor;
        this.barCursor = barCursor;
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

        float x = Math.min(Math.max(motionEvent.getX(), 0.0f), view.getMeasuredWidth());
        float y = Math.min(Math.max(motionEvent.getY(), 0.0f), view.getMeasuredHeight());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.satCursor.getLayoutParams();
        params.leftMargin = (int) (view.getLeft() + x - Math.floor(this.satCursor.getMeasuredWidth() / 2.0D));
        params.topMargin = (int) (view.getTop() + y - Math.floor(this.satCursor.getMeasuredHeight() / 2.0D));
        this.satCursor.setLayoutParams(params);

        double[] hsv = PickerModeChangeListener.hsvFromCursors(this.preference, (ImageView) view, this.satCursor,
                this.bar, this.barCursor);
        this.preference.pickedColor = PreferenciaSelectorColor.hsvToArgb(hsv, Color.alpha(this.preference.pickedColor));

        // In mode 1 the value bar shows the new hue and saturation.
        if (this.preference.pickerMode == 1)
            PreferenciaSelectorColor.updateBarImage(this.preference, this.bar);
        PreferenciaSelectorColor.fillGradient(this.preference, this.alphaBar);
        this.newColorView.setBackgroundColor(this.preference.pickedColor);
        this.preference.showHexValue(this.hexEditText);
        return true;
    }
}
