/* Stand-in for Play services Tasks' OnFailureListener (not rebuilt: a Google service library). */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
