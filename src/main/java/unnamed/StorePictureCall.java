/*
 * MRAID storePicture command that carries the call's parameter map and the activity taken from its
 * web view at construction.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class StorePictureCall extends MraidCommand {
    public final Activity activity;
    public final Map params;

    public StorePictureCall(AdWebView webView, Map map) {
        super(webView, "storePicture");
        this.params = map;
        this.activity = webView.getActivity();
    }
}
