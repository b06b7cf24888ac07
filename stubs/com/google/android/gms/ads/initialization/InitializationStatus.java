/* Stand-in for AdMob's InitializationStatus (not rebuilt: an ad service); its callers do not read it. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
