/* Stand-in for an AdMob flag (not rebuilt: an ad service): a key and its default value. */
package com.google.android.gms.ads.internal;

public final class Flag<T> {

    final String key;
    final T defaultValue;

    Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
