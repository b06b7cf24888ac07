/* Stand-in for another protobuf-lite message of the ads SDK (not rebuilt: an ad service): only its default instance is used. */
package com.google.android.gms.internal.ads;

public final class nl {
    private static final nl DEFAULT_INSTANCE = new nl();

    public static nl A() {
        return DEFAULT_INSTANCE;
    }
}
