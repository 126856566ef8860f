/*
 * Corner size that ignores the bounds it is given and returns the same float for every rectangle.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize
implements CornerSizeProvider {
    public final float size;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FixedCornerSize)) {
            return false;
        }
        // Uses primitive float ==, so two instances holding NaN are not equal.
        return size == ((FixedCornerSize)object).size;
    }

    public FixedCornerSize(float f) {
        this.size = f;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }
}
