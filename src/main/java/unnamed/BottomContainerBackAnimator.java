/*
 * Shrinks a view during a back gesture and animates it back to full size afterwards.
 * applyBackProgress scales the view down by at most fixed pixel distances read from dimension
 * resources, keeping the bottom edge in place, and rescales each direct child vertically.
 * createRestoreAnimation returns every scale touched there to 1 together.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.abc.barra.R;

public class BottomContainerBackAnimator extends BackAnimator {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final void applyBackProgress(float progress) {
        float interpolated = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // Zero width or height, as before layout, leaves the view untouched and avoids dividing by
        // zero below.
        if (width > 0.0f && height > 0.0f) {
            // Pixel distances become scale fractions of the current size; e.g. a 20 px maximum on
            // a 400 px wide view gives 0.05, so full progress scales X to 0.95.
            float maxScaleX = this.maxScaleXDistance / width;
            float maxScaleY = this.maxScaleYDistance / height;
            float scaleXDelta = MathUtils.lerp(0.0f, maxScaleX, interpolated);
            float scaleYDelta = MathUtils.lerp(0.0f, maxScaleY, interpolated);
            float scaleX = 1.0f - scaleXDelta;
            float scaleY = 1.0f - scaleYDelta;
            view.setScaleX(scaleX);
            // With the pivot on the bottom edge, the bottom stays fixed while the top moves down.
            view.setPivotY(height);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = viewGroup.getChildAt(i);
                    // children keep their aspect by undoing the container's vertical squash
                    child.setPivotY(-((float) child.getTop()));
                    // Example: scaleX 0.95 and scaleY 0.9 give a child scale of about 1.056, which
                    // times the parent's 0.9 yields 0.95, matching the horizontal factor.
                    child.setScaleY((scaleY == 0.0f ? 1.0f : scaleX / scaleY));
                }
            }
        }
    }

    public final AnimatorSet createRestoreAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0f}),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f}));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                // applyBackProgress never changes a child's X scale, so only SCALE_Y is restored
                // for each child.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f}));
            }
        }
        animatorSet.setInterpolator(new RestoreInterpolator());
        return animatorSet;
    }
}
