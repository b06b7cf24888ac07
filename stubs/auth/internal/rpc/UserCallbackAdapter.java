/* Stand-in for a Firebase Auth API operation adapter (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class UserCallbackAdapter extends AuthOperation {

   public UserCallbackAdapter(CallbackWrapper callbacks, int kind) {
      super(callbacks, kind);
   }
}
