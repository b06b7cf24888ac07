/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class SignInWithEmailRequest {
   public final String sessionId;
   public final String clientId;
   public final String recaptchaToken;
   public final String email;
   public final String displayName;
   public final String photoUrl;
   public TokenHolder tokenHolder;

   public SignInWithEmailRequest(String sessionId, String clientId, String recaptchaToken, String email, String displayName, String photoUrl) {
      this.sessionId = sessionId;
      this.clientId = clientId;
      this.recaptchaToken = recaptchaToken;
      this.email = email;
      this.displayName = displayName;
      this.photoUrl = photoUrl;
   }
}
