/* Stand-in for AdMob's initialization listener (not rebuilt: an ad service): when the adapters are ready, the manager is initialized and its waiting listeners are told. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class InitializationCompleteListener {

    private final MobileAdsSettingManager manager;

    public InitializationCompleteListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    void onInitializationComplete(InitializationStatus status) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            manager.initializationStatus = status;
            waiting = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
