/* Stand-in for Firebase Auth's IFirebaseAuthService interface (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.IInterface;

public interface FirebaseAuthService extends IInterface {
}
