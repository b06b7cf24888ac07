/*
 * Stand-in for Play services Tasks' task implementation (not rebuilt: a Google service library), with the
 * members the inlined addOnCompleteListener(Activity, ..) code uses: its listener queue, and flush(), which
 * moves the queued listeners onto the task.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl<T> extends Task<T> {

    public final ListenerQueue listenerQueue = new ListenerQueue();

    public final class ListenerQueue {

        private final List<ExecutorCompleteListener<T>> queued = new ArrayList<>();

        public synchronized void add(ExecutorCompleteListener<T> listener) {
            queued.add(listener);
        }
    }

    public void flush() {
        List<ExecutorCompleteListener<T>> flushed;
        synchronized (listenerQueue) {
            flushed = new ArrayList<>(listenerQueue.queued);
            listenerQueue.queued.clear();
        }
        for (ExecutorCompleteListener<T> listener : flushed) {
            addOnCompleteListener(listener.executor, listener);
        }
    }
}
