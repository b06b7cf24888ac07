/* Stand-in for AdMob's OnInitializationCompleteListener (not rebuilt: an ad service). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
