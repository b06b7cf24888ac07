/*
 * Stand-in for Play services Tasks' TaskOnStopCallback (not rebuilt: a Google service library): one per
 * activity, it drops its task listeners when the activity stops.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback extends LifecycleCallback {

    public final List<WeakReference<ExecutorCompleteListener<?>>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<ExecutorCompleteListener<?>> ref : listeners) {
                ExecutorCompleteListener<?> listener = ref.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            listeners.clear();
        }
    }
}
