/*
 * Binder stub that answers remote requests for an account. Subclasses supply getAccount, and
 * onTransact writes its result into the reply parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class AccountAccessorStub extends BinderStub implements AccountAccessor {
    public static final int DEFAULT_FLAGS;

    public AccountAccessorStub() {
        super("com.google.android.gms.common.internal.IAccountAccessor");
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    // Transaction 2 writes the account, preceded by a presence flag.
    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (n == 2) {
            Parcelable account = getAccount();
            parcel2.writeNoException();
            int compatMarker = ParcelCompat.marker;
            // A null account is sent as a 0 flag with no body, so the reader must check the flag
            // before reading an account.
            if (account != null) {
                parcel2.writeInt(1);
                // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return
                // value.
                account.writeToParcel(parcel2, 1);
                return true;
            } else {
                parcel2.writeInt(0);
                return true;
            }
        }
        // Codes other than 2 are not handled and yield false.
        return false;
    }
}
