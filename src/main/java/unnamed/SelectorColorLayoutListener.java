package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.abc.barra.PreferenciaSelectorColor;

/**
 * Finishes the color picker setup once its views have been laid out and have real sizes.
 */
public class SelectorColorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PreferenciaSelectorColor preferenciaSelectorColor;
    public final ImageView firstPreviewImage;
    public final EditText hexInput;
    public final ImageView secondPreviewImage;
    public final ImageView thirdPreviewImage;
    public final ImageView fourthPreviewImage;
    public final ImageView fifthPreviewImage;
    public final ImageView sixthPreviewImage;
    public final View divider;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public SelectorColorLayoutListener(PreferenciaSelectorColor preferenciaSelectorColor,
                                       ImageView firstPreviewImage,
                                       EditText hexInput,
                                       ImageView secondPreviewImage,
                                       ImageView thirdPreviewImage,
                                       ImageView fourthPreviewImage,
                                       ImageView fifthPreviewImage,
                                       ImageView sixthPreviewImage,
                                       View divider,
                                       TextView firstLabel,
                                       TextView secondLabel) {
        this.preferenciaSelectorColor = preferenciaSelectorColor;
        this.firstPreviewImage = firstPreviewImage;
        this.hexInput = hexInput;
        this.secondPreviewImage = secondPreviewImage;
        this.thirdPreviewImage = thirdPreviewImage;
        this.fourthPreviewImage = fourthPreviewImage;
        this.fifthPreviewImage = fifthPreviewImage;
        this.sixthPreviewImage = sixthPreviewImage;
        this.divider = divider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onGlobalLayout() {
        ImageView mainView = this.firstPreviewImage;
        // Global layout fires again on every layout pass. Removing this listener first keeps the
        // text watcher from being added again and keeps the cursors from being re-positioned.
        mainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        PreferenciaSelectorColor preference = this.preferenciaSelectorColor;
        // The rainbow bitmap is built only when pickerMode is 1.
        if (preference.pickerMode == 1) {
            PreferenciaSelectorColor.buildRainbowBitmap(preference, mainView);
        }

        HexInputWatcher textWatcher = new HexInputWatcher(this);
        TextView hexField = this.hexInput;
        hexField.addTextChangedListener(textWatcher);

        // Cursor positions depend on the measured image sizes, which are only known after layout.
        // That is why this work happens here rather than at construction.
        View indicator1 = this.secondPreviewImage;
        PreferenciaSelectorColor.positionSatCursor(preference, mainView, indicator1);

        ImageView slider1 = this.thirdPreviewImage;
        ImageView indicator2 = this.fourthPreviewImage;
        PreferenciaSelectorColor.positionHueCursor(preference, slider1, indicator2);

        ImageView slider2 = this.fifthPreviewImage;
        View indicator3 = this.sixthPreviewImage;
        PreferenciaSelectorColor.positionAlphaCursor(preference, slider2, indicator3);

        // The bar image, the saturation plane and the gradient are drawn after all three cursors
        // are placed.
        PreferenciaSelectorColor.updateBarImage(preference, slider1);
        PreferenciaSelectorColor.drawSaturationPlane(preference, mainView, slider1, indicator2);
        PreferenciaSelectorColor.fillGradient(preference, slider2);

        // getTextSize returns pixels, so the size is applied in COMPLEX_UNIT_PX. With the default
        // unit it would be scaled a second time. The first label and the hex field end up matching
        // the second label.
        TextView labelArgb = this.secondLabel;
        float textSize = labelArgb.getTextSize();
        this.firstLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        hexField.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, labelArgb.getTextSize());

        // This runs last so the indicators draw above the images that were filled in just before.
        indicator1.bringToFront();
        indicator2.bringToFront();
        indicator3.bringToFront();
    }
}
