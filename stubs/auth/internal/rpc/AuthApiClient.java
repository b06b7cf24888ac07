/* Stand-in for Firebase Auth's backend API (not rebuilt: Firebase Auth is a sign-in service): its calls, implemented by the transport. */
package auth.internal.rpc;

import android.content.Context;

public interface AuthApiClient {
   void sendRequest(String key, AuthOperation operation);

   void sendSignInRequest(SignInRequestBuilder request, CallbackWrapper callbacks);

   void getAccountInfo(AccountInfoRequest request, AuthOperation operation);

   void requestProvider(ProviderRequest request, AuthOperation operation);

   void checkProvider(ProviderRequest request, AuthOperation operation);

   void unlinkProvider(ProviderRequest request, AuthOperation operation);

   void signInWithProvider(SignInProviderRequest request, AuthOperation operation);

   void requestSession(SessionRequest request, AuthOperation operation);

   void linkCredential(SignInRequestBuilder request, AuthOperation operation);

   void signUp(SignUpPayload request, AuthOperation operation);

   void signInWithEmail(SignInWithEmailRequest request, AuthOperation operation);

   void revokeToken(String token, AuthOperation operation);

   void signInWithAssertion(Context context, EmailCredentialPayload request, AuthOperation operation);

   void createUser(CreateUserRequest request, CallbackWrapper callbacks);

   void deleteAccount(DeleteAccountRequest request, CallbackWrapper callbacks);

   void updateProfile(UpdateProfileRequest request, CallbackWrapper callbacks);

   void reauthenticate(ReauthenticateRequest request, CallbackWrapper callbacks);

   void unlinkProvider(UnlinkProviderRequest request, CallbackWrapper callbacks);

   void getUserInfo(GetAccountInfoRequest request, CallbackWrapper callbacks);

   void sendPasswordReset(SendPasswordResetRequest request, CallbackWrapper callbacks);

   void setUserInfo(SetUserInfoRequest request, CallbackWrapper callbacks);
}
