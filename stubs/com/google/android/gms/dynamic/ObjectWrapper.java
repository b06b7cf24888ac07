/* Stand-in for Play services' ObjectWrapper (not rebuilt: a Google service library): an object passed across the ads service boundary. */
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {

    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
