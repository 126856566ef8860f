/*
 * Binder interface describing media by URI, width, height, scale and a wrapped payload.
 */
package unnamed;

import android.net.Uri;
import android.os.IInterface;

public interface MediaInfo extends IInterface {

    int getWidth();

    Uri getUri();

    WrappedObject getPayload();

    int getHeight();

    double getScale();
}
