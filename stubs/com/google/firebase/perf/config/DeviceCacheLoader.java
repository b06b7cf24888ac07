/* Stand-in for Firebase Performance's device-cache loading task (not rebuilt: a Google service): opens the preferences of the store on the executor. */
package com.google.firebase.perf.config;

import android.content.Context;

import app.dranetec.LocalConfigStore;

public final class DeviceCacheLoader implements Runnable {
    public final LocalConfigStore store;
    public final Context context;

    public DeviceCacheLoader(LocalConfigStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void run() {
        if (store.prefs == null && context != null) {
            store.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }
    }
}
