/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class EmailCredentialPayload {
   public final String sessionId;
   public final String userId;
   public final String otp;

   public EmailCredentialPayload(String sessionId, String userId, String otp) {
      this.sessionId = sessionId;
      this.userId = userId;
      this.otp = otp;
   }
}
