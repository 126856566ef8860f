/*
 * Finishes setting up a colour picker once its views have been laid out. On the first global
 * layout it detaches itself, optionally builds a rainbow bitmap, and attaches a hex input watcher.
 * It then positions the saturation, hue and alpha cursors, redraws the bars and the saturation
 * plane, matches text sizes, and raises the cursors above the images. All drawing goes through
 * static helpers on PreferenciaSelectorColor, each given the preference.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.abc.barra.PreferenciaSelectorColor;

public class SelectorColorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PreferenciaSelectorColor preferenciaSelectorColor;
    public final ImageView saturationPlane;
    public final EditText hexInput;
    public final ImageView satCursor;
    public final ImageView hueBar;
    public final ImageView hueCursor;
    public final ImageView alphaBar;
    public final ImageView alphaCursor;
    public final View newColorView;
    public final TextView hexLabel;
    public final TextView savedColorHex;

    public SelectorColorLayoutListener(PreferenciaSelectorColor preferenciaSelectorColor,
                                       ImageView saturationPlane,
                                       EditText hexInput,
                                       ImageView satCursor,
                                       ImageView hueBar,
                                       ImageView hueCursor,
                                       ImageView alphaBar,
                                       ImageView alphaCursor,
                                       View newColorView,
                                       TextView hexLabel,
                                       TextView savedColorHex) {
        this.preferenciaSelectorColor = preferenciaSelectorColor;
        this.saturationPlane = saturationPlane;
        this.hexInput = hexInput;
        this.satCursor = satCursor;
        this.hueBar = hueBar;
        this.hueCursor = hueCursor;
        this.alphaBar = alphaBar;
        this.alphaCursor = alphaCursor;
        this.newColorView = newColorView;
        this.hexLabel = hexLabel;
        this.savedColorHex = savedColorHex;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes the rest run only once; on each later layout it would
        // otherwise add another HexInputWatcher.
        this.saturationPlane.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        PreferenciaSelectorColor preference = this.preferenciaSelectorColor;
        // The rainbow bitmap is built only when pickerMode is 1, and before the plane is drawn
        // below.
        if (preference.pickerMode == 1) {
            PreferenciaSelectorColor.buildRainbowBitmap(preference, this.saturationPlane);
        }

        // The watcher receives this listener, so it can reach every view held here.
        this.hexInput.addTextChangedListener(new HexInputWatcher(this));

        // The cursors are placed here, after layout, when the plane and bar views have their
        // sizes.
        PreferenciaSelectorColor.positionSatCursor(preference, this.saturationPlane, this.satCursor);

        PreferenciaSelectorColor.positionHueCursor(preference, this.hueBar, this.hueCursor);

        PreferenciaSelectorColor.positionAlphaCursor(preference, this.alphaBar, this.alphaCursor);

        PreferenciaSelectorColor.updateBarImage(preference, this.hueBar);
        // The saturation plane is drawn from the hue bar and hue cursor, so it comes after the hue
        // cursor has been positioned.
        PreferenciaSelectorColor.drawSaturationPlane(preference, this.saturationPlane, this.hueBar, this.hueCursor);
        PreferenciaSelectorColor.fillGradient(preference, this.alphaBar);

        // getTextSize returns pixels, so the size is applied in COMPLEX_UNIT_PX. With the default
        // unit it would be scaled a second time. The hex label and the hex field end up matching
        // the saved colour's code.
        this.hexLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, this.savedColorHex.getTextSize());
        this.hexInput.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, this.savedColorHex.getTextSize());

        // Raised last so that each cursor draws above the image it sits on.
        this.satCursor.bringToFront();
        this.hueCursor.bringToFront();
        this.alphaCursor.bringToFront();
    }
}
