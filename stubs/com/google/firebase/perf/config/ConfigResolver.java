/* Stand-in for Firebase Performance's ConfigResolver (not rebuilt: a Google service): one per process. */
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static final ConfigResolver instance = new ConfigResolver();

    public static ConfigResolver getInstance() {
        return instance;
    }
}
