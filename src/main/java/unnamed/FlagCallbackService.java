/*
 * Binder interface with one callback that delivers flag data and a package name.
 */
package unnamed;

import android.os.IInterface;

public interface FlagCallbackService extends IInterface {
    void onFlagsReady(TemplateInfo flagData, String packageName);
}
