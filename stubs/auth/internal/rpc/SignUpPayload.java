/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class SignUpPayload {
   public final String idToken;
   public final String sessionCode;
   public final String password;
   public final String displayName;
   public final String photoUrl;
   public TokenHolder tokenHolder;

   public SignUpPayload(String idToken, String sessionCode, String password, String displayName, String photoUrl) {
      this.idToken = idToken;
      this.sessionCode = sessionCode;
      this.password = password;
      this.displayName = displayName;
      this.photoUrl = photoUrl;
   }
}
