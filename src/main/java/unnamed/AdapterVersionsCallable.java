/*
 * Builds a Bundle of version strings for each adapter name listed in a semicolon-separated flag,
 * keyed by that name, and returns it wrapped in a BundleCallback. For each name, the owner's
 * factory creates and initializes an adapter. Its version source then supplies an adapter version
 * and, depending on the version-logging flag and the owner's enabled setting, an SDK version. When
 * the version-logging flag is on, the result is also stored in the owner's holder.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AdapterVersionsCallable implements Callable {
    public final AdapterVersionsOwner owner;

    public AdapterVersionsCallable(AdapterVersionsOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object call() {
        StringFlag adapterListKey = Keys.adapterList;
        // Example: a flag value "a;b" yields the names "a" and "b"; String.split drops trailing
        // empty strings, so "a;b;" yields the same two.
        List list = Arrays.asList(((String) Settings.provider.flags.forKey(adapterListKey)).split(";"));
        Bundle bundle = new Bundle();
        for (Object object : list) {
            String s = (String) object;
            AdapterResponse adapterResponse;
            boolean enabled;
            Bundle adapterBundle;
            boolean versionLogging;
            try {
                adapterResponse = this.owner.adapterFactory.create(s, new JSONObject());
                adapterResponse.initialize();
                enabled = this.owner.settings.enabled;
                adapterBundle = new Bundle();
                BooleanFlag versionLoggingKey = Keys.versionLogging;
                versionLogging = (Boolean) Settings.provider.flags.forKey(versionLoggingKey);
            }
            catch (AdapterException unusedException) {
                // A name whose adapter cannot be created or initialized gets no entry at all,
                // while one whose version lookups fail still gets an empty inner Bundle.
                continue;
            }
            AdapterVersionSource versionSource = adapterResponse.versions;
            // with version logging on, the SDK version is only read for enabled adapters
            if (!versionLogging || enabled) {
                AdapterVersion sdkVersion = null;
                try {
                    sdkVersion = versionSource.getSdkVersion();
                }
                catch (Throwable throwable) {
                    // a failing lookup only leaves this version out
                }
                if (sdkVersion != null) {
                    adapterBundle.putString("sdk_version", sdkVersion.toString());
                }
            }
            AdapterVersion adapterVersion = null;
            try {
                adapterVersion = versionSource.getAdapterVersion();
            }
            catch (Throwable throwable) {
                // a failing lookup only leaves this version out
            }
            if (adapterVersion != null) {
                adapterBundle.putString("adapter_version", adapterVersion.toString());
            }
            // putBundle replaces any earlier entry under the same key, so a name listed twice
            // keeps only its last bundle.
            bundle.putBundle(s, adapterBundle);
        }
        BundleCallback result = new BundleCallback(bundle);
        BooleanFlag versionLoggingKey = Keys.versionLogging;
        // The flag is read again here because the loop's copy is scoped to each iteration; this
        // read also covers a list that produced no adapters.
        if ((Boolean) Settings.provider.flags.forKey(versionLoggingKey)) {
            this.owner.holder.value = result;
        }
        return result;
    }
}
