/*
 * Decodes incoming Binder transactions for the auth service and routes each one to the concrete
 * AuthServiceImpl, which this abstract stub casts itself to in every handled case. Each case reads
 * a request Parcelable and then a callback binder from the parcel, and turns the binder into an
 * AuthCallbacks. It then either passes both to a method on AuthServiceImpl, or validates the
 * fields it needs, builds a request object and hands it to service.client or its apiClient with a
 * CallbackWrapper. Cases 122, 130 and 133 first look for an existing entry under a session id in
 * service.sessions before sending anything. The reply parcel only ever gets the no-exception
 * header; no result value is written to it here.
 */
package auth.internal.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.a_2;

import java.util.Objects;

import model.AppVerification;
import model.CredentialSettings;
import model.SessionCredential;

/**
 * The class is abstract, but every case casts this to AuthServiceImpl, so dispatch works only when
 * the running instance is that subclass; any other subclass gets a ClassCastException on the first
 * handled code.
 */
public abstract class FirebaseAuthServiceStub extends RemoteStubBase implements FirebaseAuthService {
   public FirebaseAuthServiceStub() {
      // Hands the service interface name to RemoteStubBase; the descriptor looked up in each case
      // below is a different string, the one for the callback interface.
      super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
   }

   // Handles IPC calls for FirebaseAuthService from remote clients
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Handled codes run from 101 to 135 with gaps: 110, 118 and 125, like any code outside the
      // range, take the default branch and return false.
      switch (code) {
         // Handle auth requests and pass to the stub implementation, AuthServiceImpl
         case 101: {
            // The Parcelable is read before the callback binder, in the order the caller wrote
            // them; reading them in the other order would misparse the parcel.
            // ParcelHelper.readParcelable is given the request type's CREATOR.
            CreateUserRequest createUserRequest = ParcelHelper.readParcelable(data, CreateUserRequest.CREATOR);
            // readStrongBinder can yield null, in which case callbacks stays null and no interface
            // lookup is attempted.
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               // queryLocalInterface gives back the callback object itself when it lives in this
               // process, so it is used directly; for a remote binder, or a local object that is
               // not an AuthCallbacks, the binder is wrapped in AuthCallbacksProxy instead.
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).createUser(createUserRequest, callbacks);
            // Reaching break sends control to writeNoException below; createUser received the
            // request and callbacks exactly as decoded, null included, with no checks made in this
            // case.
            break;
         }
         case 102: {
            SetAccountInfoRequest request = ParcelHelper.readParcelable(data, SetAccountInfoRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            // The request must be non-null, its idToken non-empty and a callback present; each
            // check throws before anything is built or sent, so a rejected transaction leaves the
            // client untouched and never writes the reply header.
            Objects.requireNonNull(request, "null reference");
            // Preconditions.checkNotEmpty throws IllegalArgumentException for a null or empty
            // string, while the requireNonNull calls throw NullPointerException with the message
            // "null reference".
            Preconditions.checkNotEmpty(request.idToken);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            // AccountInfoRequest carries the idToken and the request's extra field; extra is not
            // checked and may be null or empty.
            AccountInfoRequest accountRequest = new AccountInfoRequest(request.idToken, request.extra);
            // CallbackWrapper pairs the caller's callbacks with the service's executor; it is
            // created only after validation passes, so a rejected request never builds one.
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            // The call goes through client.apiClient cast to AuthApiClient; the same
            // SignInCallbackAdapter class is reused in other cases with the integers 3, 4 and 5
            // instead of 2.
            Objects.requireNonNull(client);
            ((AuthApiClient)client.apiClient).getAccountInfo(accountRequest, new SignInCallbackAdapter(client, wrapper, 2));
            break;
         }
         case 103: {
            DeleteAccountRequest deleteAccountRequest = ParcelHelper.readParcelable(data, DeleteAccountRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).deleteAccount(deleteAccountRequest, callbacks);
            // deleteAccount receives the decoded request and callbacks with no checks made in this
            // case.
            break;
         }
         case 104: {
            SignInWithTokenRequest signInWithTokenRequest = ParcelHelper.readParcelable(data, SignInWithTokenRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            // token and appVerifier are validated on the request, then copied into locals and
            // checked again below; the first failing check decides which exception the caller
            // sees.
            Objects.requireNonNull(signInWithTokenRequest, "null reference");
            Preconditions.checkNotEmpty(signInWithTokenRequest.token);
            Objects.requireNonNull(signInWithTokenRequest.appVerifier, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String token = signInWithTokenRequest.token;
            AppVerification appVerifier = signInWithTokenRequest.appVerifier;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(token);
            Objects.requireNonNull(appVerifier, "null reference");
            // sendRequest is keyed by the token string; RequestOperation is created with the
            // diamond form and carries the client, the app verifier and the wrapper.
            client.sendRequest(token, new RequestOperation<>(client, appVerifier, wrapper));
            break;
         }
         case 105: {
            ResetPasswordRequest resetPasswordRequest = ParcelHelper.readParcelable(data, ResetPasswordRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(resetPasswordRequest, "null reference");
            // Both oobCode and newPassword must be non-empty before any wrapper is built.
            Preconditions.checkNotEmpty(resetPasswordRequest.oobCode);
            Preconditions.checkNotEmpty(resetPasswordRequest.newPassword);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String oobCode = resetPasswordRequest.oobCode;
            String newPassword = resetPasswordRequest.newPassword;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(oobCode);
            Preconditions.checkNotEmpty(newPassword);
            // sendRequest is keyed by oobCode while newPassword travels inside
            // PhoneCallbackAdapter with the integer 2; case 106 follows the same shape with
            // idToken and the integer 3.
            client.sendRequest(oobCode, new PhoneCallbackAdapter(client, newPassword, wrapper, 2));
            break;
         }
         case 106: {
            VerifyEmailRequest verifyEmailRequest = ParcelHelper.readParcelable(data, VerifyEmailRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(verifyEmailRequest, "null reference");
            // oobCode and idToken must both be non-empty; the request and the callbacks must be
            // non-null.
            Preconditions.checkNotEmpty(verifyEmailRequest.oobCode);
            Preconditions.checkNotEmpty(verifyEmailRequest.idToken);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String oobCode = verifyEmailRequest.oobCode;
            String idToken = verifyEmailRequest.idToken;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(oobCode);
            Preconditions.checkNotEmpty(idToken);
            client.sendRequest(oobCode, new PhoneCallbackAdapter(client, idToken, wrapper, 3));
            break;
         }
         case 107: {
            ChangeEmailRequest changeEmailRequest = ParcelHelper.readParcelable(data, ChangeEmailRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(changeEmailRequest, "null reference");
            // idToken and email must be non-empty; password is read below without any check and
            // may be null.
            Preconditions.checkNotEmpty(changeEmailRequest.idToken);
            Preconditions.checkNotEmpty(changeEmailRequest.email);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String idToken = changeEmailRequest.idToken;
            String email = changeEmailRequest.email;
            String password = changeEmailRequest.password;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(idToken);
            Preconditions.checkNotEmpty(email);
            // ProviderRequest here takes idToken, email, password and the integer 2; the same
            // class is built with one, two or four arguments in other cases.
            ProviderRequest request = new ProviderRequest(idToken, email, password, 2);
            ((AuthApiClient)client.apiClient).requestProvider(request, new EmailCallbackAdapter(client, wrapper, 0));
            break;
         }
         case 108: {
            UpdateProfileRequest updateProfileRequest = ParcelHelper.readParcelable(data, UpdateProfileRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).updateProfile(updateProfileRequest, callbacks);
            // updateProfile receives the decoded request and callbacks with no checks made in this
            // case.
            break;
         }
         case 109: {
            LinkProviderRequest linkProviderRequest = ParcelHelper.readParcelable(data, LinkProviderRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            // Only the request and its idToken are checked in this case; the extra field is passed
            // on as decoded.
            Objects.requireNonNull(linkProviderRequest, "null reference");
            Preconditions.checkNotEmpty(linkProviderRequest.idToken);
            AuthClient client = service.client;
            String idToken = linkProviderRequest.idToken;
            String extra = linkProviderRequest.extra;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(idToken);
            // ProviderRequest is built from idToken and extra only; UserCallbackAdapter, unlike
            // the Email, Phone and SignIn adapters, is given no client, just the wrapper and an
            // integer.
            ProviderRequest providerRequest = new ProviderRequest(idToken, extra);
            ((AuthApiClient)client.apiClient).checkProvider(providerRequest, new UserCallbackAdapter(wrapper, 0));
            break;
         }
         case 111: {
            ReauthenticateRequest reauthenticateRequest = ParcelHelper.readParcelable(data, ReauthenticateRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).reauthenticate(reauthenticateRequest, callbacks);
            // reauthenticate receives the decoded request and callbacks with no checks made in
            // this case.
            break;
         }
         case 112: {
            UnlinkProviderRequest unlinkProviderRequest = ParcelHelper.readParcelable(data, UnlinkProviderRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).unlinkProvider(unlinkProviderRequest, callbacks);
            // unlinkProvider on the service receives the decoded request and callbacks; this is a
            // different method from apiClient.unlinkProvider used by cases 119 and 121.
            break;
         }
         case 113: {
            SendCodeRequest sendCodeRequest = ParcelHelper.readParcelable(data, SendCodeRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(sendCodeRequest, "null reference");
            // phoneNumber must be non-empty; it is the only request field used and also serves as
            // the sendRequest key.
            Preconditions.checkNotEmpty(sendCodeRequest.phoneNumber);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String phoneNumber = sendCodeRequest.phoneNumber;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(phoneNumber);
            // EmailCallbackAdapter is built with the integer 2 here, 0 in case 107 and 3 in case
            // 134.
            client.sendRequest(phoneNumber, new EmailCallbackAdapter(client, wrapper, 2));
            break;
         }
         case 114: {
            VerifyCodeRequest verifyCodeRequest = ParcelHelper.readParcelable(data, VerifyCodeRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(verifyCodeRequest, "null reference");
            // verificationId and code must both be non-empty before the wrapper is created.
            Preconditions.checkNotEmpty(verifyCodeRequest.verificationId);
            Preconditions.checkNotEmpty(verifyCodeRequest.code);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String verificationId = verifyCodeRequest.verificationId;
            String verificationCode = verifyCodeRequest.code;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(verificationId);
            Preconditions.checkNotEmpty(verificationCode);
            // sendRequest is keyed by the verification code and the adapter carries verificationId
            // with 0; case 131 swaps the roles, keying by verificationId and carrying the code
            // with 1, so exchanging the two strings here changes what the client receives as key.
            client.sendRequest(verificationCode, new PhoneCallbackAdapter(client, verificationId, wrapper, 0));
            break;
         }
         case 115: {
            CheckActionCodeRequest checkActionCodeRequest = ParcelHelper.readParcelable(data, CheckActionCodeRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(checkActionCodeRequest, "null reference");
            // oobCode is the only field required and becomes the sendRequest key, with
            // SignInCallbackAdapter built with 3.
            Preconditions.checkNotEmpty(checkActionCodeRequest.oobCode);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String oobCode = checkActionCodeRequest.oobCode;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(oobCode);
            client.sendRequest(oobCode, new SignInCallbackAdapter(client, wrapper, 3));
            break;
         }
         case 116: {
            GetTokenRequest getTokenRequest = ParcelHelper.readParcelable(data, GetTokenRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            // Only the request and callbacks are checked; idToken may be null or empty and goes
            // straight into the one-argument ProviderRequest.
            Objects.requireNonNull(getTokenRequest, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String idToken = getTokenRequest.idToken;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            ProviderRequest request = new ProviderRequest(idToken);
            ((AuthApiClient)client.apiClient).requestProvider(request, new SignInCallbackAdapter(client, wrapper, 5));
            break;
         }
         case 117: {
            FetchProvidersRequest fetchProvidersRequest = ParcelHelper.readParcelable(data, FetchProvidersRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(fetchProvidersRequest, "null reference");
            // email must be non-empty; it keys sendRequest, with SignInCallbackAdapter built with
            // 4.
            Preconditions.checkNotEmpty(fetchProvidersRequest.email);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String email = fetchProvidersRequest.email;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(email);
            client.sendRequest(email, new SignInCallbackAdapter(client, wrapper, 4));
            break;
         }
         case 119: {
            GetUserInfoRequest getUserInfoRequest = ParcelHelper.readParcelable(data, GetUserInfoRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            // Same binder resolution as the other cases, written as one expression: a null binder
            // gives null, a local AuthCallbacks is used directly, anything else is wrapped in
            // AuthCallbacksProxy.
            AuthCallbacks callbacks = binder == null ? null : ((binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks") instanceof AuthCallbacks callbacks2) ? (AuthCallbacks)callbacks2 : new AuthCallbacksProxy(binder));
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(getUserInfoRequest, "null reference");
            Preconditions.checkNotEmpty(getUserInfoRequest.idToken);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String idToken = getUserInfoRequest.idToken;
            String tenantId = getUserInfoRequest.tenantId;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(idToken);
            // The four-argument ProviderRequest gets idToken, a null second argument, tenantId and
            // 1; tenantId is not checked and may be null.
            ProviderRequest providerRequest = new ProviderRequest(idToken, null, tenantId, 1);
            ((AuthApiClient)client.apiClient).unlinkProvider(providerRequest, new UserCallbackAdapter(wrapper, 2));
            break;
         }
         case 120: {
            SignInWithPasswordRequest signInWithPasswordRequest = ParcelHelper.readParcelable(data, SignInWithPasswordRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(signInWithPasswordRequest, "null reference");
            Preconditions.checkNotEmpty(signInWithPasswordRequest.email);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String email = signInWithPasswordRequest.email;
            // password is read without any check and may be null; only email must be non-empty,
            // and it is checked three times on its way into the request.
            String password = signInWithPasswordRequest.password;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(email);
            // SignInProviderRequest is created empty and filled by direct field assignment before
            // being passed to signInWithProvider.
            SignInProviderRequest signInProviderRequest = new SignInProviderRequest();
            Preconditions.checkNotEmpty(email);
            signInProviderRequest.email = email;
            signInProviderRequest.password = password;
            ((AuthApiClient)client.apiClient).signInWithProvider(signInProviderRequest, new UserCallbackAdapter(wrapper, 9));
            break;
         }
         case 121: {
            ConfirmResetRequest confirmResetRequest = ParcelHelper.readParcelable(data, ConfirmResetRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(confirmResetRequest, "null reference");
            Preconditions.checkNotEmpty(confirmResetRequest.oobCode);
            Preconditions.checkNotEmpty(confirmResetRequest.newPassword);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String oobCode = confirmResetRequest.oobCode;
            String newPassword = confirmResetRequest.newPassword;
            String tenantId = confirmResetRequest.tenantId;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(oobCode);
            Preconditions.checkNotEmpty(newPassword);
            // oobCode, newPassword and tenantId take the positions that case 119 fills with
            // idToken, null and tenantId, with the same final 1.
            ProviderRequest providerRequest = new ProviderRequest(oobCode, newPassword, tenantId, 1);
            ((AuthApiClient)client.apiClient).unlinkProvider(providerRequest, new UserCallbackAdapter(wrapper, 4));
            break;
         }
         case 122: {
            SignInWithCredentialRequest signInWithCredentialRequest = ParcelHelper.readParcelable(data, SignInWithCredentialRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            // In this case callbacks is checked before the request, so a missing binder fails
            // first even when the request is also null.
            Objects.requireNonNull(callbacks, "null reference");
            Objects.requireNonNull(signInWithCredentialRequest, "null reference");
            // sessionRequest must be non-null; its sessionId is the key into service.sessions and
            // is checked for emptiness only just before the API call, after the lookup and the
            // store.
            SessionRequest sessionRequest = signInWithCredentialRequest.sessionRequest;
            Objects.requireNonNull(sessionRequest, "null reference");
            String sessionId = sessionRequest.sessionId;
            // The wrapper is built before the session lookup because the attach branch below hands
            // this same wrapper to the existing entry.
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            // An entry for this session already exists: attach to it unless a refresh is forced
            if (service.sessions.contains(sessionId)) {
               // Example: with sessionId "s1" and no entry, the case stores "s1" and sends
               // requestSession; a second transaction for "s1" with forceRefresh false only adds
               // its wrapper; with forceRefresh true it removes "s1" and continues as for a new
               // session.
               if (!sessionRequest.forceRefresh) {
                  service.sessions.addCallback(wrapper, sessionId);
                  // Breaking here still writes the no-exception header and returns true, but no
                  // new request is sent.
                  break;
               }
               // Removing the old entry lets the code below run as if no entry existed, so store
               // replaces it with this wrapper.
               service.sessions.remove(sessionId);
            }
            // The request's timestamp field is used as the expiry value for both shouldRefresh and
            // store.
            long expiresIn = sessionRequest.timestamp;
            boolean persist = sessionRequest.persist;
            // When AuthServiceImpl.shouldRefresh is true for this expiry and persist flag, a token
            // generated by the session store is attached in a TokenHolder with second argument 0;
            // otherwise tokenHolder keeps whatever value the request arrived with.
            if (AuthServiceImpl.shouldRefresh(expiresIn, persist)) {
               sessionRequest.tokenHolder = new TokenHolder(service.sessions.generateToken(), 0);
            }

            // store runs before requestSession, so the entry and its wrapper are registered before
            // the request is handed off.
            service.sessions.store(sessionId, wrapper, expiresIn, persist);
            AuthClient client = service.client;
            SessionStore sessions = service.sessions;
            // SessionCallback gets the store, the wrapper and the same session id used for store,
            // and is wrapped in UserCallbackAdapter with 5.
            SessionCallback sessionCallback = new SessionCallback(sessions, wrapper, sessionId);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(sessionRequest.sessionId);
            ((AuthApiClient)client.apiClient).requestSession(sessionRequest, new UserCallbackAdapter(sessionCallback, 5));
            break;
         }
         case 123: {
            GetAccountInfoRequest getAccountInfoRequest = ParcelHelper.readParcelable(data, GetAccountInfoRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).getUserInfo(getAccountInfoRequest, callbacks);
            // getUserInfo receives the decoded request and callbacks with no checks made in this
            // case.
            break;
         }
         case 124: {
            SendPasswordResetRequest sendPasswordResetRequest = ParcelHelper.readParcelable(data, SendPasswordResetRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).sendPasswordReset(sendPasswordResetRequest, callbacks);
            // sendPasswordReset receives the decoded request and callbacks with no checks made in
            // this case.
            break;
         }
         case 126: {
            UpdatePhoneRequest updatePhoneRequest = ParcelHelper.readParcelable(data, UpdatePhoneRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(updatePhoneRequest, "null reference");
            Preconditions.checkNotEmpty(updatePhoneRequest.idToken);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String idToken = updatePhoneRequest.idToken;
            CredentialSettings credential = updatePhoneRequest.credential;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(idToken);
            // SignInRequestBuilder is created with 4 and its providerId is set from the idToken.
            SignInRequestBuilder signInRequestBuilder = new SignInRequestBuilder(4);
            Preconditions.checkNotEmpty(idToken);
            signInRequestBuilder.providerId = idToken;
            // A null credential leaves the builder's own credential value in place instead of
            // overwriting it with null.
            if (credential != null) {
               signInRequestBuilder.credential = credential;
            } 
            // sendSignInRequest takes the wrapper directly with no adapter, the same way case 135
            // does.
            client.sendSignInRequest(signInRequestBuilder, wrapper);
            break;
         }
         case 127: {
            RevokeTokenRequest revokeTokenRequest = ParcelHelper.readParcelable(data, RevokeTokenRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(revokeTokenRequest, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            // token is passed to revokeToken without an emptiness check; ProfileCallbackAdapter is
            // given only the wrapper.
            String token = revokeTokenRequest.token;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            ((AuthApiClient)client.apiClient).revokeToken(token, new ProfileCallbackAdapter(wrapper));
            break;
         }
         case 128: {
            SignInWithAssertionRequest signInWithAssertionRequest = ParcelHelper.readParcelable(data, SignInWithAssertionRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(signInWithAssertionRequest, "null reference");
            Preconditions.checkNotEmpty(signInWithAssertionRequest.idToken);
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String idToken = signInWithAssertionRequest.idToken;
            CredentialSettings credential = signInWithAssertionRequest.credential;
            String tenantId = signInWithAssertionRequest.tenantId;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(idToken);
            // credential must be non-null: its requestType is read to construct the builder before
            // any other use of it; tenantId may be null and is set as is.
            SignInRequestBuilder signInRequestBuilder = new SignInRequestBuilder(credential.requestType);
            Preconditions.checkNotEmpty(idToken);
            signInRequestBuilder.idToken = idToken;
            signInRequestBuilder.credential = credential;
            // The filled builder goes to linkCredential with UserCallbackAdapter built with 1.
            signInRequestBuilder.tenantId = tenantId;
            ((AuthApiClient)client.apiClient).linkCredential(signInRequestBuilder, new UserCallbackAdapter(wrapper, 1));
            break;
         }
         case 129: {
            SetUserInfoRequest setUserInfoRequest = ParcelHelper.readParcelable(data, SetUserInfoRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            ((AuthServiceImpl)this).setUserInfo(setUserInfoRequest, callbacks);
            // setUserInfo receives the decoded request and callbacks with no checks made in this
            // case.
            break;
         }
         case 130: {
            SignUpRequest signUpRequest = ParcelHelper.readParcelable(data, SignUpRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(signUpRequest, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            // The session key is signUpRequest.sessionId, used for the lookup before its emptiness
            // check below, which only runs on the path that sends a new request.
            String sessionId = signUpRequest.sessionId;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            // An entry for this session already exists: attach to it unless a refresh is forced
            if (service.sessions.contains(sessionId)) {
               if (!signUpRequest.forceRefresh) {
                  service.sessions.addCallback(wrapper, sessionId);
                  break;
               }
               service.sessions.remove(sessionId);
            }

            // expiresIn and persist feed shouldRefresh and store the same way as in case 122.
            long expiresIn = signUpRequest.expiresIn;
            boolean persist = signUpRequest.persist;
            String token = signUpRequest.idToken;
            String sessionCode = signUpRequest.sessionId;
            String uri = signUpRequest.password;
            String userName = signUpRequest.displayName;
            String source = signUpRequest.photoUrl;
            Preconditions.checkNotEmpty(sessionCode);
            // SignUpPayload takes the request's idToken and sessionId, then its password,
            // displayName and photoUrl fields, in that order.
            SignUpPayload signUp = new SignUpPayload(token, sessionCode, uri, userName, source);
            // Here the TokenHolder is set on the payload sent to signUp, not on the decoded
            // request.
            if (AuthServiceImpl.shouldRefresh(expiresIn, persist)) {
               signUp.tokenHolder = new TokenHolder(service.sessions.generateToken(), 0);
            }
            // As in case 122, the entry is stored before signUp is called, and the SessionCallback
            // below is built with the same id.
            service.sessions.store(sessionId, wrapper, expiresIn, persist);
            AuthClient client = service.client;
            SessionStore sessions = service.sessions;
            SessionCallback sessionCallback = new SessionCallback(sessions, wrapper, sessionId);
            // The signUp result goes through UserCallbackAdapter with 6, wrapping the
            // SessionCallback rather than the plain wrapper.
            Objects.requireNonNull(client);
            ((AuthApiClient)client.apiClient).signUp(signUp, new UserCallbackAdapter(sessionCallback, 6));
            break;
         }
         case 131: {
            VerifyPhoneNumberRequest verifyPhoneNumberRequest = ParcelHelper.readParcelable(data, VerifyPhoneNumberRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(verifyPhoneNumberRequest, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            // The request is null-checked, then verificationId and code are read and checked for
            // emptiness before being sent.
            String verificationId = verifyPhoneNumberRequest.verificationId;
            String verificationCode = verifyPhoneNumberRequest.code;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            Preconditions.checkNotEmpty(verificationId);
            Preconditions.checkNotEmpty(verificationCode);
            // Keyed by verificationId with the code carried in PhoneCallbackAdapter and the
            // integer 1, the reverse of case 114.
            client.sendRequest(verificationId, new PhoneCallbackAdapter(client, verificationCode, wrapper, 1));
            break;
         }
         case 132: {
            SignInWithIdpRequest signInWithIdpRequest = ParcelHelper.readParcelable(data, SignInWithIdpRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(signInWithIdpRequest, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String sessionId = signInWithIdpRequest.sessionId;
            // userIdentity must be non-null, since its fields are read directly; both values taken
            // from it must be non-empty before the request is built.
            a_2 userIdentity = signInWithIdpRequest.userIdentity;
            String userId = userIdentity.p;
            String otp = userIdentity.q;
            String tenantId = signInWithIdpRequest.tenantId;
            Preconditions.checkNotEmpty(otp);
            Preconditions.checkNotEmpty(userId);
            // tenantId and sessionId are not checked; sessionId is read twice, once into
            // SignInWithPhoneRequest and again as the sendRequest key, so both receive the same
            // value.
            SignInWithPhoneRequest signInRequest = new SignInWithPhoneRequest(sessionId, userId, otp, tenantId);
            String identifier = signInWithIdpRequest.sessionId;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            Objects.requireNonNull(client);
            client.sendRequest(identifier, new RequestOperation<>(client, signInRequest, wrapper));
            break;
         }
         case 133: {
            ConfirmEmailRequest confirmEmailRequest = ParcelHelper.readParcelable(data, ConfirmEmailRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(confirmEmailRequest, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            // The session key here is credential.sessionId, not the request's own sessionId;
            // credential must be non-null, since it is dereferenced before any check.
            String sessionId = confirmEmailRequest.credential.sessionId;
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            // An entry for this session already exists: attach to it unless a refresh is forced
            if (service.sessions.contains(sessionId)) {
               if (!confirmEmailRequest.forceRefresh) {
                  service.sessions.addCallback(wrapper, sessionId);
                  break;
               }
               service.sessions.remove(sessionId);
            }

            long expiresIn = confirmEmailRequest.expiresIn;
            boolean persist = confirmEmailRequest.persist;
            // remoteSessionId is a different field from the key: with credential.sessionId "k" and
            // request sessionId "r", the store uses "k" while SignInWithEmailRequest receives "r"
            // first and "k" third.
            String remoteSessionId = confirmEmailRequest.sessionId;
            SessionCredential credential = confirmEmailRequest.credential;
            String clientId = credential.clientId;
            String recaptchaToken = credential.sessionId;
            String emailCode = confirmEmailRequest.email;
            String localVerifier = confirmEmailRequest.displayName;
            String username = confirmEmailRequest.photoUrl;
            // Only the credential's sessionId is checked for emptiness; clientId and the request's
            // email, displayName and photoUrl pass through unchecked.
            Preconditions.checkNotEmpty(recaptchaToken);
            SignInWithEmailRequest emailRequest = new SignInWithEmailRequest(remoteSessionId, clientId, recaptchaToken, emailCode, localVerifier, username);

            // Same refresh rule as the other session cases, with the TokenHolder placed on the
            // outgoing SignInWithEmailRequest.
            if (AuthServiceImpl.shouldRefresh(expiresIn, persist)) {
               emailRequest.tokenHolder = new TokenHolder(service.sessions.generateToken(), 0);
            }
            // Stored before signInWithEmail, keyed by the credential's sessionId; the result
            // passes through UserCallbackAdapter with 7.
            service.sessions.store(sessionId, wrapper, expiresIn, persist);
            AuthClient client = service.client;
            SessionStore sessions = service.sessions;
            SessionCallback sessionCallback = new SessionCallback(sessions, wrapper, sessionId);
            Objects.requireNonNull(client);
            ((AuthApiClient)client.apiClient).signInWithEmail(emailRequest, new UserCallbackAdapter(sessionCallback, 7));
            break;
         }
         case 134: {
            EmailCredentialRequest emailCredentialRequest = ParcelHelper.readParcelable(data, EmailCredentialRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = binder == null ? null : ((binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks") instanceof AuthCallbacks callbacks2) ? (AuthCallbacks)callbacks2 : new AuthCallbacksProxy(binder));
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(emailCredentialRequest, "null reference");
            Objects.requireNonNull(callbacks, "null reference");
            AuthClient client = service.client;
            String sessionId = emailCredentialRequest.sessionId;
            // userIdentity must be non-null, since two of its fields are read directly; both
            // values must be non-empty, the one in otp checked first.
            a_2 userIdentity = emailCredentialRequest.userIdentity;
            String userId = userIdentity.p;
            String otp = userIdentity.q;
            Preconditions.checkNotEmpty(otp);
            Preconditions.checkNotEmpty(userId);
            // sessionId is passed into EmailCredentialPayload without any check; the payload takes
            // sessionId, userId and otp in that order.
            EmailCredentialPayload assertionRequest = new EmailCredentialPayload(sessionId, userId, otp);
            CallbackWrapper wrapper = new CallbackWrapper(callbacks, service.executor);
            // signInWithAssertion gets null as its first argument and the payload second, with
            // EmailCallbackAdapter built with 3.
            Objects.requireNonNull(client);
            ((AuthApiClient)client.apiClient).signInWithAssertion(null, assertionRequest, new EmailCallbackAdapter(client, wrapper, 3));
            break;
         }
         case 135: {
            RecaptchaRequest recaptchaRequest = ParcelHelper.readParcelable(data, RecaptchaRequest.CREATOR);
            IBinder binder = data.readStrongBinder();
            AuthCallbacks callbacks = null;
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iface instanceof AuthCallbacks) {
                  callbacks = (AuthCallbacks)iface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }
            AuthServiceImpl service = (AuthServiceImpl)this;
            Objects.requireNonNull(recaptchaRequest, "null reference");
            CredentialSettings credential = recaptchaRequest.credential;
            // token and siteKey must be non-empty and credential non-null before the builder is
            // made.
            Preconditions.checkNotEmpty(recaptchaRequest.token);
            Preconditions.checkNotEmpty(recaptchaRequest.siteKey);
            Objects.requireNonNull(credential, "null reference");

            // This builder constructor takes credential, siteKey and token in that order;
            // service.client is used directly rather than through a local.
            SignInRequestBuilder signInRequestBuilder = new SignInRequestBuilder(credential, recaptchaRequest.siteKey, recaptchaRequest.token);
            service.client.sendSignInRequest(signInRequestBuilder, new CallbackWrapper(callbacks, service.executor));
            break;
         }
         default:
            // Unrecognized codes return false before the reply header is written, so reply is left
            // untouched.
            return false;
      }

      // Every handled case, including the session attach branches, ends here; an exception thrown
      // inside a case skips this line, so the header is written only after the case's work has
      // been handed off.
      reply.writeNoException();
      // Returning true tells the caller that the transaction code was recognized.
      return true;
   }
}
