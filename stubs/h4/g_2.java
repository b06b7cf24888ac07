/*
 * Stand-in for Play services' LifecycleFragment (not rebuilt: a Google service library): a headless
 * fragment added to an activity that keeps its lifecycle callbacks by name and tells them when it stops.
 * c(name, type) = getCallbackOrNull.
 */
package h4;

import android.app.Activity;
import android.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class g_2 extends Fragment {

    private static final Map<Activity, g_2> ATTACHED = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public static synchronized g_2 of(Activity activity) {
        g_2 fragment = ATTACHED.get(activity);
        if (fragment == null) {
            fragment = new g_2();
            activity.getFragmentManager().beginTransaction().add(fragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
            ATTACHED.put(activity, fragment);
        }
        return fragment;
    }

    public synchronized <T extends LifecycleCallback> T c(String name, Class<T> type) {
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
