/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import model.CredentialSettings;

public class SignInRequestBuilder {
   public int requestType;
   public String providerId;
   public String idToken;
   public String tenantId;
   public CredentialSettings credential;
   public String siteKey;
   public String token;

   public SignInRequestBuilder(int requestType) {
      this.requestType = requestType;
   }

   public SignInRequestBuilder(CredentialSettings credential, String siteKey, String token) {
      this(credential.requestType);
      this.credential = credential;
      this.siteKey = siteKey;
      this.token = token;
   }
}
