/*
 * Collects one response entry per ad adapter, keyed by a config-derived key and kept in an ordered
 * list. addEntry inserts an entry at a chosen position the first time a key is seen. updateEntry
 * records latency and error for a known key. selectEntry picks the current entry and clears timing
 * and error from every later one. The map and list are synchronized wrappers, and only addEntry
 * also locks the collector itself.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterResponseCollector {
    public AdapterRecord currentAdapter = null;
    public AdapterConfig firstAdapterEvent = null;
    public AdapterResponseEntry lastResponseInfo = null;
    public final Map entriesByKey = Collections.synchronizedMap(new HashMap());
    public final List entries = Collections.synchronizedList(new ArrayList());
    public final String collectorKey;

    public AdapterResponseCollector(String str) {
        this.collectorKey = str;
    }

    public static String getEntryKey(AdapterConfig config) {
        // The USE_ALTERNATE_ENTRY_KEY flag decides which key is used, so every method must see the
        // same flag value for its lookups to match.
        return ((Boolean) FlagConfig.instance.values.get(Flags.USE_ALTERNATE_ENTRY_KEY)).booleanValue() ? config.alternateKey : config.primaryKey;
    }

    public final void selectEntry(AdapterConfig config) {
        // An unknown key gives a null entry, which is not in the list, so the index falls back to
        // the position of the last response entry.
        int indexOf = this.entries.indexOf((AdapterResponseEntry) this.entriesByKey.get(getEntryKey(config)));
        if (indexOf < 0 || indexOf >= this.entriesByKey.size()) {
            indexOf = this.entries.indexOf(this.lastResponseInfo);
        }
        if (indexOf >= 0 && indexOf < this.entriesByKey.size()) {
            // Example: with five entries and index 1 selected, entries 2, 3 and 4 get latency 0
            // and a null error.
            this.lastResponseInfo = (AdapterResponseEntry) this.entries.get(indexOf);

            // Entries after the selected one are reset.
            while ((indexOf += 1) < this.entries.size()) {
                AdapterResponseEntry entry = (AdapterResponseEntry) this.entries.get(indexOf);
                entry.latencyMillis = 0;
                entry.error = null;
            }
        }
    }

    public final synchronized void addEntry(AdapterConfig config, int i) {
        String entryKey = getEntryKey(config);
        // A key already present is ignored, so repeat calls never replace or move the first entry
        // for that key.
        if (!this.entriesByKey.containsKey(entryKey)) {
            Bundle bundle = new Bundle();
            JSONObject jSONObject = config.serverParams;
            Iterator keys = jSONObject.keys();

            while (keys.hasNext()) {
                String str = (String) keys.next();

                try {
                    // Values that getString cannot read are skipped, so the bundle holds only the
                    // readable server parameters, all as strings.
                    bundle.putString(str, jSONObject.getString(str));
                } catch (JSONException unused) {
                }
            }
            AdapterResponseEntry entry = new AdapterResponseEntry(config.adapterName, 0L, null, bundle, config.sourceName, config.sourceId, config.sourceInstanceName, config.sourceInstanceId);
            try {
                // If i is outside 0 to the list size, the add throws, the error is reported, and
                // the entry is stored only in the map.
                this.entries.add(i, entry);
            } catch (IndexOutOfBoundsException e) {
                AdsServices.instance.exceptionReporter.report("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", e);
            }
            this.entriesByKey.put(entryKey, entry);
        }
    }

    public final void updateEntry(AdapterConfig config, long j, ErrorInfo errorInfo, boolean z) {
        String entryKey = getEntryKey(config);
        if (this.entriesByKey.containsKey(entryKey)) {
            // Keeps the config of the first update made for any known key; later updates never
            // replace it.
            if (this.firstAdapterEvent == null) {
                this.firstAdapterEvent = config;
            }
            AdapterResponseEntry entry = (AdapterResponseEntry) this.entriesByKey.get(entryKey);
            entry.latencyMillis = j;
            entry.error = errorInfo;
            // lastResponseInfo moves only when the TRACK_LAST_RESPONSE flag is on and the caller
            // passes z as true.
            if (((Boolean) FlagConfig.instance.values.get(Flags.TRACK_LAST_RESPONSE)).booleanValue() && z) {
                this.lastResponseInfo = entry;
            }
        }
    }
}
