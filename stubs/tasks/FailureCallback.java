/* Stand-in for Play services Tasks' OnFailureListener (not rebuilt: a Google service library). */
package tasks;

public interface FailureCallback {

    void onFailure(Exception e);
}
