/* Stand-in for Firebase Remote Config (firebase-config, not on Maven Central): no server can be reached, so a fetch brings what the fetched cache holds (nothing unless a test puts values there) and the app reads its defaults. */
package com.google.firebase.remoteconfig.internal;

import ga.ConfigCache;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** ConfigFetchHandler: h = the fetch metadata, f = the fetched-values cache, c = its executor. */
public final class ConfigFetchHandler {
    /** The default minimum fetch interval: 12 hours. */
    public static final long j = 43200L;

    public final Metadata h = new Metadata();
    public final Map<String, String> i = new HashMap<>();
    public final ConfigCache f = new ConfigCache();
    public final Executor c;
    public Map<String, String> lastFetchHeaders;

    public ConfigFetchHandler(Executor executor) {
        this.c = executor;
    }

    /** ConfigMetadataClient: its settings store. */
    public static final class Metadata {
        public final Settings a = new Settings();
    }

    public static final class Settings {
        private final Map<String, Long> longs = new HashMap<>();

        public synchronized long getLong(String key, long defaultValue) {
            Long value = longs.get(key);
            return value == null ? defaultValue : value;
        }

        public synchronized void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
