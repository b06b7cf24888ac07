/*
 * Stand-in for Play services' LifecycleFragment (not rebuilt: a Google service library): a headless
 * fragment added to an activity that keeps its lifecycle callbacks by name and tells them when it stops.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment {

    private static final Map<Activity, LifecycleFragment> ATTACHED = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public static synchronized LifecycleFragment of(Activity activity) {
        LifecycleFragment fragment = ATTACHED.get(activity);
        if (fragment == null) {
            fragment = new LifecycleFragment();
            activity.getFragmentManager().beginTransaction().add(fragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
            ATTACHED.put(activity, fragment);
        }
        return fragment;
    }

    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    public synchronized void addCallback(String name, LifecycleCallback callback) {
        callbacks.put(name, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }
}
