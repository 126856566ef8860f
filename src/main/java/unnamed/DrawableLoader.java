/*
 * A single shared instance loads drawable resources through AppCompatResources, which also
 * inflates vector drawables on older platforms.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class DrawableLoader
{
    public static final DrawableLoader instance = new DrawableLoader();

    public final Drawable getDrawable(Context context, int resId)
    {
        return AppCompatResources.getDrawable(context, resId);
    }
}
