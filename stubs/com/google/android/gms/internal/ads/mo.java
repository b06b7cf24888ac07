/* Stand-in for protobuf-lite's GeneratedMessageLite as shaded in the ads SDK (not rebuilt: an ad service). The message answers u(method, ...) by method number: 1 initialized flag, 3 message info, 4 new instance, 5 new builder, 6 default instance. */
package com.google.android.gms.internal.ads;

import a5.a21;
import a5.i11;
import a5.s21;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class mo<M extends mo<M, B>, B> implements s21 {
    public static final Map<Class<?>, mo<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    // Wire bytes of a parsed message; without a schema every field stays unread.
    public byte[] unknownFields = new byte[0];

    public abstract Object u(int method, Object arg, Object arg2);

    // registerDefaultInstance
    public static <T extends mo<?, ?>> void t(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    // parseFrom: a new instance holding the input, refused unless it reports itself initialized.
    @SuppressWarnings("unchecked")
    public static <T extends mo<T, ?>> T n(T defaultInstance, yn input, i11 registry) throws a21 {
        // The registry is ignored here; protobuf uses it to resolve extensions.
        T message = (T) defaultInstance.u(4, null, null);
        message.unknownFields = input.toByteArray();
        if ((Byte) message.u(1, null, null) != 1) {
            throw new a21("Message was missing required fields.");
        }
        return message;
    }

    // newBuilder
    @SuppressWarnings("unchecked")
    public final B o() {
        return (B) u(5, null, null);
    }
}
