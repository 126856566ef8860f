/*
 * Drives a vertical alpha slider for a color picker. Each down, move or up touch clamps the y
 * position to the gradient's height, moves the thumb there and rewrites the alpha byte of the
 * picker's shared pickedColor, then refreshes the preview and the hex field. The last clamped y
 * and the thumb's layout params are kept in fields between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.abc.barra.PreferenciaSelectorColor;

public class ColorSliderTouchListener implements View.OnTouchListener {

    public final PreferenciaSelectorColor colorPicker;

    public final ImageView gradientView;
    public final ImageView thumbView;

    public final View previewView;

    public final EditText hexEditText;

    public FrameLayout.LayoutParams indicatorParams;

    public float touchY;

    public ColorSliderTouchListener(final PreferenciaSelectorColor colorPicker, final ImageView gradientView, final ImageView thumbView, final View previewView, final EditText hexEditText) {
        this.colorPicker = colorPicker;
        this.gradientView = gradientView;
        this.thumbView = thumbView;
        this.previewView = previewView;
        this.hexEditText = hexEditText;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Only ACTION_DOWN, ACTION_UP and ACTION_MOVE are handled; other actions return false, so
        // the event is not consumed.
        if (motionEvent.getAction() != MotionEvent.ACTION_MOVE && motionEvent.getAction() != MotionEvent.ACTION_DOWN && motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // Y is relative to the touched view. Values above the top or below the gradient's measured
        // height are clamped, which keeps alpha within 0 to 255.
        this.touchY = motionEvent.getY();
        if (this.touchY < 0.0f) {
            this.touchY = 0.0f;
        }
        if (this.touchY > this.gradientView.getMeasuredHeight()) {
            this.touchY = this.gradientView.getMeasuredHeight();
        }
        (this.indicatorParams = (FrameLayout.LayoutParams)this.thumbView.getLayoutParams()).topMargin = (int)(view.getTop() + this.touchY - Math.floor(this.thumbView.getMeasuredHeight() / 2.0));
        this.thumbView.setLayoutParams(this.indicatorParams);
        // The slider position sets the alpha byte of the picked color.
        final int alpha = Math.round((1.0f - this.touchY / this.gradientView.getMeasuredHeight()) * 255.0f);
        // Only the top byte is replaced; the RGB bits survive the 0xFFFFFF mask. For example,
        // touchY 50 on a 200-pixel gradient gives (1 - 0.25) * 255 = 191.25, which rounds to 191.
        // An unmeasured gradient of height 0 gives 0/0 = NaN, and Math.round turns that into 0.
        this.colorPicker.pickedColor = alpha << 24 | this.colorPicker.pickedColor & 0xFFFFFF;
        this.previewView.setBackgroundColor(this.colorPicker.pickedColor);
        this.colorPicker.showHexValue(this.hexEditText);
        // Returning true consumes the down event, so the move and up events that follow keep
        // arriving here.
        return true;
    }
}
