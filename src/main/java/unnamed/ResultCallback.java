/*
 * Binder interface with a single callback that delivers an ErrorInfo result.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(ErrorInfo result);
}
