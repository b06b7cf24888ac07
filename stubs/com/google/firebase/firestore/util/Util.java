/* Stand-in for Cloud Firestore's Util (not rebuilt: a cloud database service): voidErrorTransformer() passes a write's failure on and its result as Void. */
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;

public final class Util {

    private static final Continuation<Void, Void> VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    public static Continuation<Void, Void> voidErrorTransformer() {
        return VOID_ERROR_TRANSFORMER;
    }
}
