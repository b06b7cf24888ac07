/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class AccountInfoRequest {
   public final String idToken;
   public final String extra;

   public AccountInfoRequest(String idToken, String extra) {
      this.idToken = idToken;
      this.extra = extra;
   }
}
