package unnamed;

import com.abc.barra.PreferenciaSelectorColor;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Once the row is laid out, rounds the colour icon into a circle of its own width.
 */
public class IconViewRunnable implements Runnable
{
    public final PreferenciaSelectorColor preference;

    public IconViewRunnable(PreferenciaSelectorColor preference)
    {
        this.preference = preference;
    }

    @Override
    public final void run()
    {
        ShapeableImageView icon = this.preference.iconView;
        icon.setShapeAppearanceModel(icon.getShapeAppearanceModel().toBuilder()
                .setAllCornerSizes(icon.getWidth() / 2.f).build());
    }
}
