/*
 * Keeps one lazily created, process-wide instance that forwards execute2, isRunning and executeNow
 * to a replaceable delegate. The delegate starts as a DefaultExecutorBridge. SERIAL_EXECUTOR
 * adapts this to java.util.concurrent.Executor by looking up the instance on every call, so
 * replacing the delegate redirects later tasks. The encoding, sizing and suppression methods
 * throw.
 */
package util.executor;

import com.google.android.gms.internal.ads.AggregateFutureState;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 *  Синглтон, передающий все задачи делегату.
 */

public class ExecutorHolder extends ExecutorBridge {

    /**
     * Volatile is needed for the double-checked locking below, so that other threads see a fully
     * constructed instance.
     */
    public static volatile ExecutorHolder instance;

    public ExecutorHolder() {
        super(0);
    }

    public static ExecutorHolder getInstance() {
        // The fast path reads the field without locking once the instance exists.
        if (instance != null) {
            return instance;
        } else {
            synchronized (ExecutorHolder.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new ExecutorHolder();
                }
            }
        }

        return instance;
    }

    /**
     * The field is public and mutable, and every forwarding method reads it at call time.
     */
    public ExecutorBridge delegate = new DefaultExecutorBridge();

    // Передаёт задачу напрямую делегату текущего экземпляра
    public static final Executor SERIAL_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            ExecutorHolder.getInstance().delegate.execute2(runnable);
        }
    };

    @Override
    public void execute2(Runnable r) {
        delegate.execute2(r);
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public void executeNow(Runnable command) {
        delegate.executeNow(command);
    }

    @Override
    public void addSuppressions(AggregateFutureState<?> value, Set<Throwable> first, Set<Throwable> second) {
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
