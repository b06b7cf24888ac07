/*
 * Stand-in for Play services Tasks' TaskOnStopCallback (not rebuilt: a Google service library): one per
 * activity, it drops the task listeners in q when the activity stops.
 */
package v5;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import h4.g_2;

public final class u_2 extends LifecycleCallback {

    public final List<WeakReference<r_2<?>>> q = new ArrayList<>();

    public u_2(g_2 fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (q) {
            for (WeakReference<r_2<?>> ref : q) {
                r_2<?> listener = ref.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            q.clear();
        }
    }
}
