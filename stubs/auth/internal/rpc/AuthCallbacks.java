/* Stand-in for Firebase Auth's IFirebaseAuthCallbacks interface (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.IInterface;

public interface AuthCallbacks extends IInterface {
}
