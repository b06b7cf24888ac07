/* Stand-in for AdMob's LoadAdError (not rebuilt: an ad service). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
