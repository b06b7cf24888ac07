/* Stand-in for Firebase Auth's pending API operation that answers the caller's callbacks (not rebuilt: Firebase Auth is a sign-in service); the kind picks the answer. */
package auth.internal.rpc;

public abstract class AuthOperation {
   public final CallbackWrapper callbacks;
   public final int kind;

   protected AuthOperation(CallbackWrapper callbacks, int kind) {
      this.callbacks = callbacks;
      this.kind = kind;
   }
}
