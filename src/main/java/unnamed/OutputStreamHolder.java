/*
 * Wraps an output stream behind a private constructor, so wrap, which takes a
 * ByteArrayOutputStream, is the only way to create one.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public final class OutputStreamHolder {
    public final OutputStream stream;

    private OutputStreamHolder(final OutputStream stream) {
        super();
        this.stream = stream;
    }

    public static OutputStreamHolder wrap(final ByteArrayOutputStream byteArrayOutputStream) {
        return new OutputStreamHolder(byteArrayOutputStream);
    }
}
