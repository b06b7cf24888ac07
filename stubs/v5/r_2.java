/*
 * Stand-in for Play services Tasks' on-complete listener entry (not rebuilt: a Google service library): the
 * listener and its executor, dropped when the activity it was added for stops.
 */
package v5;

import java.util.concurrent.Executor;

import tasks.CompleteCallback;
import tasks.PendingTask;

public final class r_2<T> implements CompleteCallback<T> {

    final Executor executor;
    private CompleteCallback<T> listener;

    public r_2(Executor executor, CompleteCallback<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    synchronized void cancel() {
        listener = null;
    }

    @Override
    public void onComplete(PendingTask<T> task) {
        CompleteCallback<T> current;
        synchronized (this) {
            current = listener;
        }
        if (current != null) {
            current.onComplete(task);
        }
    }
}
