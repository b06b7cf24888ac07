/*
 * Stand-in for Play services Tasks' on-complete listener entry (not rebuilt: a Google service library): the
 * listener and its executor, dropped when the activity it was added for stops.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class ExecutorCompleteListener<T> implements OnCompleteListener<T> {

    final Executor executor;
    private OnCompleteListener<T> listener;

    public ExecutorCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    synchronized void cancel() {
        listener = null;
    }

    @Override
    public void onComplete(Task<T> task) {
        OnCompleteListener<T> current;
        synchronized (this) {
            current = listener;
        }
        if (current != null) {
            current.onComplete(task);
        }
    }
}
