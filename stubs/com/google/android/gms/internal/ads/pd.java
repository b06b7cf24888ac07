/* Stand-in for AdMob's process-wide client state (not rebuilt: an ad service): r = the instance (made once), y(context, app id) = take the application context. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class pd {

    public static pd r;

    private Context context;
    private String appId;

    public pd(int kind) {
    }

    public void y(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
