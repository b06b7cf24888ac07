/* Stand-in for the ads SDK's shaded aggregate-future state (not rebuilt: an ad service); a type only. */
package com.google.android.gms.internal.ads;

public class AggregateFutureState<T> {
}
