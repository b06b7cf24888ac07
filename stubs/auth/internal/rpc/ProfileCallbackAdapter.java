/* Stand-in for a Firebase Auth API operation adapter (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class ProfileCallbackAdapter extends AuthOperation {

   public ProfileCallbackAdapter(CallbackWrapper callbacks) {
      super(callbacks, 0);
   }
}
