/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class SignInWithPhoneRequest {
   public final String sessionId;
   public final String userId;
   public final String otp;
   public final String tenantId;

   public SignInWithPhoneRequest(String sessionId, String userId, String otp, String tenantId) {
      this.sessionId = sessionId;
      this.userId = userId;
      this.otp = otp;
      this.tenantId = tenantId;
   }
}
