/* Stand-in for a Firebase Auth API operation adapter (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class EmailCallbackAdapter extends AuthOperation {
   public final AuthClient client;

   public EmailCallbackAdapter(AuthClient client, CallbackWrapper callbacks, int kind) {
      super(callbacks, kind);
      this.client = client;
   }
}
