/*
 * Client-side binder proxy for a native ad view delegate. Each method fills a data Parcel in a
 * fixed order and sends it with a fixed transaction code, so the codes and argument order must
 * match what the remote side reads. getAsset is the only method that reads a reply; the others use
 * transactVoid.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewDelegateProxy extends BaseBinderProxy implements AdViewDelegate {
    public NativeAdViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final void destroy(WrappedObject data) {
        Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, data);
        transactVoid(parcel, 9);
    }

    @Override
    public final WrappedObject getAsset(String name) {
        Parcel data = obtainData();
        data.writeString(name);
        Parcel reply = transactForReply(data, 2);
        // The reply Parcel goes straight to WrapperReader, which decodes the returned wrapped
        // object.
        return WrapperReader.readWrapper(reply);
    }

    @Override
    public final void recordAsset(WrappedObject view, String assetName) {
        Parcel data = obtainData();
        // The asset name is written before the view, the reverse of the parameter order.
        data.writeString(assetName);
        ParcelHelper.writeStrongInterface(data, view);
        transactVoid(data, 1);
    }

    @Override
    public final void trackView(WrappedObject view) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, view);
        transactVoid(data, 3);
    }

    @Override
    public final void untrackView(WrappedObject view) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, view);
        transactVoid(data, 7);
    }

    @Override
    public final void setAdEventListener(NativeAdEventListener listener) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, listener);
        transactVoid(data, 8);
    }

    @Override
    public final void setClickAction(ClickActionInfo action, int callback) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, action);
        data.writeInt(callback);
        transactVoid(data, 5);
    }

    @Override
    public final void recordClick(WrappedObject view) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, view);
        transactVoid(data, 6);
    }
}
