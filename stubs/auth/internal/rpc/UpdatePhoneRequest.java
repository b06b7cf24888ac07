/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

import model.CredentialSettings;

public class UpdatePhoneRequest extends SafeParcel {
   public static final Creator<UpdatePhoneRequest> CREATOR = creator(UpdatePhoneRequest::new, UpdatePhoneRequest[]::new);

   public String idToken;
   public CredentialSettings credential;

   public UpdatePhoneRequest() {}

   UpdatePhoneRequest(Parcel in) {
      idToken = in.readString();
      credential = ParcelHelper.readParcelable(in, CredentialSettings.CREATOR);
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(idToken);
      out.writeTypedObject(credential, flags);
   }
}
