/* Stand-in for another protobuf-lite message of the ads SDK (not rebuilt: an ad service): only its default instance is used. */
package com.google.android.gms.internal.ads;

public final class im {
    private static final im DEFAULT_INSTANCE = new im();

    public static im A() {
        return DEFAULT_INSTANCE;
    }
}
