/*
 * Resolves Flag values from a Bundle, a JSON configuration or shared preferences, falling back to
 * each flag's default until values are ready. resolveFlag waits up to five seconds on initLatch,
 * then returns the default while values are missing or overridden. The JSON is reloaded whenever
 * onSharedPreferenceChanged reports the flag_configuration key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlagsStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Context context;
    public final Object lock = new Object();
    public final ConditionVariable initLatch = new ConditionVariable();
    public volatile boolean hasCachedValues = false;
    public volatile boolean initialized = false;
    public SharedPreferences preferences = null;
    public Bundle bundleValues = new Bundle();
    public JSONObject jsonValues = new JSONObject();
    public boolean loggingEnabled = false;
    public boolean overridden = false;

    public final Object resolveFlag(Flag flag) {
        // On a timeout, block returns false. Only an uninitialized store then throws; an
        // initialized store whose latch never opened carries on.
        if (!initLatch.block(5000L)) {
            Object obj = lock;
            synchronized (obj) {
                if (!initialized) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }

        // The volatile flags are tested without the lock first, and the condition is rechecked
        // under the lock before the default is returned.
        if (!hasCachedValues || preferences == null || overridden) {
            synchronized (lock) {
                if (!hasCachedValues || preferences == null || overridden) {
                    return flag.defaultValue();
                }
            }
        }

        // Source 2 reads from the bundle, source 1 from the JSON configuration; anything else from preferences.
        int i = flag.source;
        if (i == 2) {
            Bundle bundle = bundleValues;
            if (bundle == null) {
                return flag.defaultValue();
            } else {
                return flag.fromBundle(bundle);
            }
        }

        if (i == 1 && jsonValues.has(flag.key)) {
            return flag.fromJson(jsonValues);
        }

        // Flags with any other source, and source-1 flags whose key is absent from the JSON, are
        // read through a PreferenceFlagReader.
        return Utils.call(new PreferenceFlagReader(this, flag));
    }

    /**
     * Returns the default immediately when neither flag is set, skipping resolveFlag's wait and
     * possible exception.
     */
    public final Object resolveFlagIfReady(Flag flag) {
        if (!hasCachedValues && !initialized) {
            return flag.defaultValue();
        }
        return resolveFlag(flag);
    }

    /**
     * Passing null, or text that fails to parse, leaves jsonValues unchanged, because the field is
     * replaced only after parsing succeeds.
     */
    public final void loadConfiguration(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            try {
                String string = (String) Utils.call(new ConfigurationReader(sharedPreferences));
                jsonValues = new JSONObject(string);
            } catch (JSONException unused) {
                return;
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if ("flag_configuration".equals(str)) {
            loadConfiguration(sharedPreferences);
        }
    }
}
