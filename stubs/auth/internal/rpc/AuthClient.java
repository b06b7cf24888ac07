/* Stand-in for Firebase Auth's client of its backend API (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class AuthClient {
   public final AuthApiClient apiClient;

   public AuthClient(AuthApiClient apiClient) {
      this.apiClient = apiClient;
   }

   // The backend refreshes the access token for the key, then runs the operation.
   public void sendRequest(String key, AuthOperation operation) {
      apiClient.sendRequest(key, operation);
   }

   public void sendSignInRequest(SignInRequestBuilder request, CallbackWrapper callbacks) {
      apiClient.sendSignInRequest(request, callbacks);
   }
}
