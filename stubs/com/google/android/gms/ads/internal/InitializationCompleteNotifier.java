/* Stand-in for AdMob's initialization callback runnable (not rebuilt: an ad service): tells the listener the manager's status. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationCompleteNotifier implements Runnable {

    private final MobileAdsSettingManager manager;
    private final OnInitializationCompleteListener listener;

    public InitializationCompleteNotifier(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.initializationStatus);
    }
}
