/* Stand-in for AdMob's AdRequest (not rebuilt: an ad service). Carries nothing: there is no ad server. */
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
