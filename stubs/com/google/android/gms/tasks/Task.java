/*
 * Stand-in for Play services Tasks' Task (not rebuilt: a Google service library). A task that is
 * completed once, by the stand-in that made it; listeners are called on their executor (by default
 * posted to the main looper), never inside the call that adds them.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike the library, where Task is abstract and is completed by a TaskCompletionSource, this stub
 * completes itself through setResult and setException and has no cancellation, so isSuccessful
 * only checks for a stored exception, and a failed getResult throws a plain RuntimeException, not
 * RuntimeExecutionException.
 */
public class Task<T> {

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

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

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }
}
