/* Stand-in for AdMob's initialization status (not rebuilt: an ad service): the status of that manager's start-up. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class InitializationStatusImpl implements InitializationStatus {

    private final MobileAdsSettingManager manager;

    public InitializationStatusImpl(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
