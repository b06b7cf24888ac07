/* Stand-in for Play services Tasks' OnCompleteListener (not rebuilt: a Google service library). */
package tasks;

public interface CompleteCallback<T> {

    void onComplete(PendingTask<T> task);
}
