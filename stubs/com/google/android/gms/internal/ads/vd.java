/* Stand-in for AdMob's initialization status (not rebuilt: an ad service): the status of that manager's start-up. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

import a5.vg;

public final class vd implements InitializationStatus {

    private final vg manager;

    public vd(vg manager) {
        this.manager = manager;
    }
}
