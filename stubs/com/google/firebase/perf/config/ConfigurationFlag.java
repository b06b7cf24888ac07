/* Stand-in for Firebase Performance's ConfigurationFlag (not rebuilt: a Google service). */
package com.google.firebase.perf.config;

public abstract class ConfigurationFlag {

    // The argument is the merged class id and is ignored.
    public ConfigurationFlag(int i) {
    }

    // The device-cache key; null for a flag without one.
    public String getDeviceCacheFlag() {
        return null;
    }

    // The Remote Config key; null for a flag without one.
    public String getRemoteConfigFlag() {
        return null;
    }
}
