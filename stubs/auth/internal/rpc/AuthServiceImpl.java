/* Stand-in for Firebase Auth's in-app fallback service (not rebuilt: Firebase Auth is a sign-in service): the requests it does not check itself go to the API as they are. */
package auth.internal.rpc;

import java.util.concurrent.Executor;

public class AuthServiceImpl extends FirebaseAuthServiceStub {
   public final AuthClient client;
   public final Executor executor;
   public final SessionStore sessions;

   public AuthServiceImpl(AuthClient client, Executor executor, SessionStore sessions) {
      this.client = client;
      this.executor = executor;
      this.sessions = sessions;
   }

   // The app hash goes with a code request only when the code has a timeout and must be read
   // from the SMS.
   public static boolean shouldRefresh(long expiresIn, boolean persist) {
      return expiresIn > 0 && persist;
   }

   public void createUser(CreateUserRequest request, AuthCallbacks callbacks) {
      client.apiClient.createUser(request, new CallbackWrapper(callbacks, executor));
   }

   public void deleteAccount(DeleteAccountRequest request, AuthCallbacks callbacks) {
      client.apiClient.deleteAccount(request, new CallbackWrapper(callbacks, executor));
   }

   public void updateProfile(UpdateProfileRequest request, AuthCallbacks callbacks) {
      client.apiClient.updateProfile(request, new CallbackWrapper(callbacks, executor));
   }

   public void reauthenticate(ReauthenticateRequest request, AuthCallbacks callbacks) {
      client.apiClient.reauthenticate(request, new CallbackWrapper(callbacks, executor));
   }

   public void unlinkProvider(UnlinkProviderRequest request, AuthCallbacks callbacks) {
      client.apiClient.unlinkProvider(request, new CallbackWrapper(callbacks, executor));
   }

   public void getUserInfo(GetAccountInfoRequest request, AuthCallbacks callbacks) {
      client.apiClient.getUserInfo(request, new CallbackWrapper(callbacks, executor));
   }

   public void sendPasswordReset(SendPasswordResetRequest request, AuthCallbacks callbacks) {
      client.apiClient.sendPasswordReset(request, new CallbackWrapper(callbacks, executor));
   }

   public void setUserInfo(SetUserInfoRequest request, AuthCallbacks callbacks) {
      client.apiClient.setUserInfo(request, new CallbackWrapper(callbacks, executor));
   }
}
