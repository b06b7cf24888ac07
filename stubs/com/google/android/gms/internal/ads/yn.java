/* Stand-in for protobuf-lite's ByteString as shaded in the ads SDK (not rebuilt: an ad service). */
package com.google.android.gms.internal.ads;

public final class yn {
    private final byte[] bytes;

    public yn(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
