/*
 * Stand-in for Play services Tasks' Task (not rebuilt: a Google service library). A task that is
 * completed once, by the stand-in that made it; listeners are called on their executor (by default
 * posted to the main looper), never inside the call that adds them.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask<T> {

    public static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> PendingTask<T> forResult(T result) {
        PendingTask<T> task = new PendingTask<>();
        task.setResult(result);
        return task;
    }

    public static <T> PendingTask<T> forException(Exception e) {
        PendingTask<T> task = new PendingTask<>();
        task.setException(e);
        return task;
    }

    public synchronized void setResult(T result) {
        this.result = result;
        finish();
    }

    public synchronized void setException(Exception e) {
        this.exception = e;
        finish();
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        for (Runnable r : pending) {
            r.run();
        }
        pending.clear();
    }

    private synchronized void whenComplete(Executor executor, Runnable action) {
        Runnable run = () -> executor.execute(action);
        if (complete) {
            run.run();
        } else {
            pending.add(run);
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public PendingTask<T> addOnCompleteListener(CompleteCallback<T> listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }

    public PendingTask<T> addOnCompleteListener(Executor executor, CompleteCallback<T> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    public PendingTask<T> addOnSuccessListener(SuccessCallback<? super T> listener) {
        return addOnSuccessListener(MAIN_THREAD, listener);
    }

    public PendingTask<T> addOnSuccessListener(Executor executor, SuccessCallback<? super T> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public <R> PendingTask<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        PendingTask<R> next = new PendingTask<>();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public PendingTask<T> addOnFailureListener(FailureCallback listener) {
        whenComplete(MAIN_THREAD, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }
}
