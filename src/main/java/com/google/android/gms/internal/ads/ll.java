/*
 * A message type that holds two nested values and an int, with one shared default instance
 * registered in the static block. Static setters C, D and B write the fields, and w, x and v read
 * them back. Parsing in y and builder creation in z both start from the shared default instance.
 */
package com.google.android.gms.internal.ads;

import a5.a21;
import a5.az0;
import a5.i11;
import a5.s21;
import a5.z21;

import java.util.Objects;

public final class ll extends mo<ll, az0> implements s21 {
    /**
     * Shared default instance, returned by A and by u for operation 6.
     */
    private static final ll zzg = new ll();
    private nl zze;
    private im zzf;
    private int zzb;

    static {
        mo.t(ll.class, zzg);
    }

    public static void C(ll message, nl value) {
        // Rejects null with a NullPointerException, so a field can only be null while it is still
        // unset.
        Objects.requireNonNull(value);
        message.zze = value;
    }

    public static void D(ll message, im value) {
        Objects.requireNonNull(value);
        message.zzf = value;
    }

    public static ll y(yn input, i11 registry) throws a21 {
        return mo.n(zzg, input, registry);
    }

    public static az0 z() {
        return (az0) zzg.o();
    }

    // Dispatches on the requested operation: 1 = initialization flag, 3 = message info,
    // 4 = new instance, 5 = new builder, 6 = default instance.
    @Override
    public final Object u(int method, Object arg, Object arg2) {
        // Makes the operation code zero-based: method 4 gives index 3 and yields a new empty
        // instance, while codes 2 and 7 or above return null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", ""};
            return new z21(zzg, "", objects);
        }
        if (index == 3) {
            return new ll();
        }
        if (index == 4) {
            return new az0(null);
        }
        if (index == 5) {
            return zzg;
        }
        return null;
    }

    public final nl w() {
        nl current = this.zze;
        // An unset field reads as nl's default instance rather than null, so callers need no null
        // check.
        return current == null ? nl.A() : current;
    }

    public final im x() {
        im current = this.zzf;
        return current == null ? im.A() : current;
    }

    public static void B(ll message, int value) {
        message.zzb = value;
    }

    public final int v() {
        return this.zzb;
    }

    public static ll A() {
        return zzg;
    }
}
