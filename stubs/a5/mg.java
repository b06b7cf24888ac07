/* Stand-in for AdMob's flag registry (not rebuilt: an ad service): d = the instance, c = its values; c.a(flag) = the flag's value, else its default. */
package a5;

import java.util.HashMap;
import java.util.Map;

public final class mg {

    public static final mg d = new mg();

    public final Values c = new Values();

    public static final class Values {

        private final Map<String, Object> values = new HashMap<>();

        synchronized void load(Map<String, ?> loaded) {
            values.putAll(loaded);
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(oh<T> flag) {
            return values.containsKey(flag.key) ? (T) values.get(flag.key) : flag.defaultValue;
        }
    }
}
