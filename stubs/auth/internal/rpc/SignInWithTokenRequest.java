/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

import model.AppVerification;

public class SignInWithTokenRequest extends SafeParcel {
   public static final Creator<SignInWithTokenRequest> CREATOR = creator(SignInWithTokenRequest::new, SignInWithTokenRequest[]::new);

   public String token;
   public AppVerification appVerifier;

   public SignInWithTokenRequest() {}

   SignInWithTokenRequest(Parcel in) {
      token = in.readString();
      appVerifier = ParcelHelper.readParcelable(in, AppVerification.CREATOR);
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(token);
      out.writeTypedObject(appVerifier, flags);
   }
}
