/*
 * Runs tasks for the executor holder: execute2 hands work to a fixed pool of background threads,
 * executeNow queues it on the main thread, and isRunning tells whether the caller is already on
 * that main thread. The four other overrides throw UnsupportedOperationException whatever their
 * arguments, so callers may use only the three task methods.
 */
package util.executor;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.AggregateFutureState;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The default delegate of ExecutorHolder: a background pool for execute2, the main looper for
 * executeNow.
 */

public class DefaultExecutorBridge extends ExecutorBridge {

    /**
     * Four threads run submitted tasks at the same time; any further submissions wait in the
     * pool's queue until a thread is free.
     */
    public final ExecutorService pool = Executors.newFixedThreadPool(4);

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DefaultExecutorBridge() {
        super(0);
    }

    @Override
    public void execute2(Runnable r) {
        pool.execute(r);
    }

    @Override
    public boolean isRunning() {
        // True only when called on the main looper's thread, the same thread that executeNow posts
        // to.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void executeNow(Runnable command) {
        // Posts instead of running directly, so the command runs later even when the caller is
        // already on the main thread.
        mainHandler.post(command);
    }

    @Override
    public void addSuppressions(AggregateFutureState<?> value, Set<Throwable> first, Set<Throwable> second) {
        // Only the task methods are supported, as in ExecutorHolder.
        throw new UnsupportedOperationException();
    }

    @Override
    public int encodeBytes(int value, byte[] bytes, int start, int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int sizeOf(AggregateFutureState<?> value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int encodeChars(CharSequence text, byte[] bytes, int start, int end) {
        throw new UnsupportedOperationException();
    }

}
