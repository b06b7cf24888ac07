/* Stand-in for AdMob's process-wide client state (not rebuilt: an ad service): the instance (made once), which takes the application context. */
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class ClientState {

    public static ClientState instance;

    private Context context;
    private String appId;

    public ClientState(int kind) {
    }

    public void initialize(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
