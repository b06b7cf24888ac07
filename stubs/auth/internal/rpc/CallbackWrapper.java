/* Stand-in for Firebase Auth's callbacks paired with the executor that delivers results (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import java.util.concurrent.Executor;

public class CallbackWrapper {
   public final AuthCallbacks callbacks;
   public final Executor executor;

   public CallbackWrapper(AuthCallbacks callbacks, Executor executor) {
      this.callbacks = callbacks;
      this.executor = executor;
   }
}
