/*
 * Stand-in for Play services Tasks' task implementation (not rebuilt: a Google service library), under the
 * name the inlined addOnCompleteListener(Activity, ..) code uses: b = its listener queue (k = add), w() =
 * flush the queue into the task.
 */
package v5;

import java.util.ArrayList;
import java.util.List;

import tasks.PendingTask;

public final class v_2<T> extends PendingTask<T> {

    public final Queue b = new Queue();

    public final class Queue {

        private final List<r_2<T>> queued = new ArrayList<>();

        public synchronized void k(r_2<T> listener) {
            queued.add(listener);
        }
    }

    public void w() {
        List<r_2<T>> flushed;
        synchronized (b) {
            flushed = new ArrayList<>(b.queued);
            b.queued.clear();
        }
        for (r_2<T> listener : flushed) {
            addOnCompleteListener(listener.executor, listener);
        }
    }
}
