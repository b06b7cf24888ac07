/* Stand-in for a Firebase Auth API operation adapter (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class PhoneCallbackAdapter extends AuthOperation {
   public final AuthClient client;
   public final String value;

   public PhoneCallbackAdapter(AuthClient client, String value, CallbackWrapper callbacks, int kind) {
      super(callbacks, kind);
      this.client = client;
      this.value = value;
   }
}
