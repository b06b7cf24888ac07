/* Stand-in for Play services Tasks' OnSuccessListener (not rebuilt: a Google service library). */
package tasks;

public interface SuccessCallback<T> {

    void onSuccess(T result);
}
