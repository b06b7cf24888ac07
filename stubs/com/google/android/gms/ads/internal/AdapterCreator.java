/* Stand-in for AdMob's mediation adapter creator (not rebuilt: an ad service); there are no mediation adapters. */
package com.google.android.gms.ads.internal;

public final class AdapterCreator {
}
