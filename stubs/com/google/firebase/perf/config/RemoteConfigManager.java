/* Stand-in for Firebase Performance's RemoteConfigManager (not rebuilt: a Google service): one per process; the two handlers take the outcome of a fetch-and-activate. */
package com.google.firebase.perf.config;

import perflog.PerfLogger;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    // Whether the last fetch activated new values; null before any fetch came back.
    public Boolean activated;
    // When the last fetch started; 0 lets the next read fetch again.
    public long lastFetchTimeMs;

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    /**
     * Only stores the flag; Firebase Performance re-reads all config values here.
     */
    public static void onFetchAndActivateSuccess(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
    }

    public static void onFetchAndActivateFailure(RemoteConfigManager manager, Exception e) {
        PerfLogger.getInstance().warnFormat("Call to Remote Config failed: %s. This may cause a degraded experience with Firebase Performance.", e);
        manager.lastFetchTimeMs = 0;
    }
}
