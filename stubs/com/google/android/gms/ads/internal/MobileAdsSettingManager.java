/*
 * Stand-in for AdMob's MobileAds settings manager (not rebuilt: an ad service), with the members the
 * MobileAds.initialize code inlined in MainActivity uses: the instance, its lock, whether initialization
 * has started or is done, the listeners waiting for it, its status, the settings service (set up by
 * loadSettingService) and the SDK version.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManager {

    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public InitializationStatus initializationStatus;
    public SettingService settingService;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    public void loadSettingService(Context context) {
        if (settingService == null) {
            settingService = new SettingService();
        }
    }

    public String getVersionString() {
        return "22.6.0";
    }

    // the settings service: initialize() makes the adapters report ready on the main looper
    public final class SettingService {

        private InitializationCompleteListener listener;
        private AdapterCreator adapterCreator;
        private String appId;

        public void setInitializationListener(InitializationCompleteListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void initialize() throws RemoteException {
            InitializationCompleteListener ready = listener;
            MainThread.HANDLER.post(() -> {
                if (ready != null) {
                    ready.onInitializationComplete(new InitializationStatusImpl(MobileAdsSettingManager.this));
                }
            });
        }

        public void initializeWithAppId(String appId, ObjectWrapper<?> onReady) throws RemoteException {
            this.appId = appId;
        }
    }
}
