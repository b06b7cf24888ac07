/* Stand-in for AdMob's mediation adapter creator (not rebuilt: an ad service); there are no mediation adapters. */
package com.google.android.gms.internal.ads;

public final class c9_2 {
}
