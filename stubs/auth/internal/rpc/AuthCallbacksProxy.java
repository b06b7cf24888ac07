/* Stand-in for the proxy of Firebase Auth's IFirebaseAuthCallbacks in another process (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.IBinder;

public class AuthCallbacksProxy implements AuthCallbacks {
   public final IBinder remote;

   public AuthCallbacksProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return remote;
   }
}
