/*
 * Stand-in for Play services' LifecycleCallback (not rebuilt: a Google service library): a callback kept
 * by an activity's lifecycle fragment. b(activity) = getFragment.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import h4.g_2;

public abstract class LifecycleCallback {

    public static g_2 b(Activity activity) {
        return g_2.of(activity);
    }

    public void onStop() {
    }
}
