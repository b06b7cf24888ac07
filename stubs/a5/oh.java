/* Stand-in for an AdMob flag (not rebuilt: an ad service): a key and its default value. */
package a5;

public final class oh<T> {

    final String key;
    final T defaultValue;

    oh(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
