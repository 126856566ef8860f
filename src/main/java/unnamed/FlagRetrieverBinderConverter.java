/*
 * Turns an IBinder into a FlagRetrieverSupplierProxy. A null binder gives null, a matching
 * in-process interface under the descriptor is returned as is, and anything else is wrapped in a
 * new proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class FlagRetrieverBinderConverter implements BinderInterfaceConverter {
    @Override
    public final Object asInterface(IBinder iBinder) {
        IBinder binder = iBinder;
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
        if (localInterface instanceof FlagRetrieverSupplierProxy) {
            return (FlagRetrieverSupplierProxy) localInterface;
        }
        return new FlagRetrieverSupplierProxy(binder);
    }
}
