package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.abc.barra.PreferenciaSelectorColor;

/**
 * Typed ARGB hex: eight hex digits set the picked colour and move the cursors to it; anything
 * else, and the code that the picker itself writes, leaves the colour as it was.
 */
public class HexInputWatcher implements TextWatcher
{
    public final SelectorColorLayoutListener layout;

    public HexInputWatcher(SelectorColorLayoutListener layout)
    {
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        String text = editable.toString();
        PreferenciaSelectorColor preference = this.layout.preferenciaSelectorColor;
        if (!text.matches("[0-9A-Fa-f]{8}"))
            return;
        int color = (int) Long.parseLong(text, 16);
        if (color == preference.pickedColor)
            return;

        preference.pickedColor = color;
        this.layout.newColorView.setBackgroundColor(color);
        PickerModeChangeListener.redraw(preference, this.layout.saturationPlane, this.layout.satCursor,
                this.layout.hueBar, this.layout.hueCursor, this.layout.alphaBar,
                this.layout.alphaCursor);
    }
}
