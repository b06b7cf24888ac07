/* Stand-in for Firebase's TransportFactory (not rebuilt: a Google service); a type only. */
package com.google.android.datatransport;

public interface TransportFactory {
}
