/* Stand-in for Play services Tasks' OnCompleteListener (not rebuilt: a Google service library). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
