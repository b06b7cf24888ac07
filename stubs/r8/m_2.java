/* Stand-in for Cloud Firestore's Util (not rebuilt: a cloud database service): b = voidErrorTransformer(), passes a write's failure on and its result as Void. */
package r8;

import com.google.android.gms.tasks.Continuation;

public final class m_2 {

    public static final Continuation<Void, Void> b = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };
}
