/*
 * Stand-in for Play services' LifecycleCallback (not rebuilt: a Google service library): a callback kept
 * by an activity's lifecycle fragment.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public abstract class LifecycleCallback {

    public static LifecycleFragment getFragment(Activity activity) {
        return LifecycleFragment.of(activity);
    }

    public void onStop() {
    }
}
