/*
 * A Binder that acts as its own local IInterface for the callback descriptor and hands each
 * incoming transaction to handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AppSetIdCallbackStub extends Binder implements IInterface {
    public AppSetIdCallbackStub(String s) {
        super();
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // in-process callers get it directly without parceling.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
        return;
    }

    public boolean handleTransaction(Parcel data, int code) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the user range go to the framework first
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // Codes in the user range must carry the matching interface token, otherwise
            // enforceInterface throws SecurityException before any handling.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.handleTransaction(data, code);
    }
}
