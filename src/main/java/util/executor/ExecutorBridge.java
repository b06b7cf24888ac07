/*
 * Declares the task-running operations that ExecutorHolder forwards, alongside encoding, sizing
 * and suppression methods that a subclass must also supply.
 */
package util.executor;

import com.google.android.gms.internal.ads.AggregateFutureState;

import java.util.Set;

/**
 * Абстрактный исполнитель задач.
 */

public abstract class ExecutorBridge {

    /**
     * The int argument is ignored by this constructor.
     */
    public ExecutorBridge(int i) {}

    public abstract void execute2(Runnable r);

    public abstract boolean isRunning();

    public abstract void executeNow(Runnable command);


    public abstract void addSuppressions(AggregateFutureState<?> value, Set<Throwable> first, Set<Throwable> second);

    public abstract int encodeBytes(int value, byte[] bytes, int start, int end);

    public abstract int sizeOf(AggregateFutureState<?> value);

    public abstract int encodeChars(CharSequence text, byte[] bytes, int start, int end);

}
