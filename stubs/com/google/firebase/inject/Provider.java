/* Stand-in for the Provider of Firebase components (not rebuilt: a Google service). */
package com.google.firebase.inject;

public interface Provider<T> {

    T get();
}
