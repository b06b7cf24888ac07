/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

import model.CredentialSettings;

/**
 * Fields are written and read back in one order: idToken, credential, tenantId.
 */
public class SignInWithAssertionRequest extends SafeParcel {
   public static final Creator<SignInWithAssertionRequest> CREATOR = creator(SignInWithAssertionRequest::new, SignInWithAssertionRequest[]::new);

   public String idToken;
   public CredentialSettings credential;
   public String tenantId;

   public SignInWithAssertionRequest() {}

   SignInWithAssertionRequest(Parcel in) {
      idToken = in.readString();
      credential = ParcelHelper.readParcelable(in, CredentialSettings.CREATOR);
      tenantId = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(idToken);
      out.writeTypedObject(credential, flags);
      out.writeString(tenantId);
   }
}
