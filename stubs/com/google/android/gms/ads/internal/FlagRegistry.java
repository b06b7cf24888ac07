/* Stand-in for AdMob's flag registry (not rebuilt: an ad service): its values; values.get(flag) = the flag's value, else its default. */
package com.google.android.gms.ads.internal;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {

    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Values values = new Values();

    public static final class Values {

        private final Map<String, Object> values = new HashMap<>();

        synchronized void load(Map<String, ?> loaded) {
            values.putAll(loaded);
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T get(Flag<T> flag) {
            return values.containsKey(flag.key) ? (T) values.get(flag.key) : flag.defaultValue;
        }
    }
}
