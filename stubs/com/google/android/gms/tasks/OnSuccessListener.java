/* Stand-in for Play services Tasks' OnSuccessListener (not rebuilt: a Google service library). */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
