/* Stand-in for Play services Tasks' Continuation (not rebuilt: a Google service library). */
package tasks;

public interface Continuation<T, R> {

    R then(PendingTask<T> task) throws Exception;
}
