/*
 * Measurement strategy that holds its own TextPaint set to text size 10, plus a static ThreadLocal
 * shared by all instances.
 */
package unnamed;

import android.text.TextPaint;

public class TextMeasurer implements MeasureStrategy {
    public static final ThreadLocal threadLocalValues = new ThreadLocal();

    public final TextPaint paint;

    public TextMeasurer() {
        super();
        this.paint = new TextPaint();
        this.paint.setTextSize(10.0f);
    }
}
