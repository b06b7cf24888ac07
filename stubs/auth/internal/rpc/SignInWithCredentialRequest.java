/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class SignInWithCredentialRequest extends SafeParcel {
   public static final Creator<SignInWithCredentialRequest> CREATOR = creator(SignInWithCredentialRequest::new, SignInWithCredentialRequest[]::new);

   public SessionRequest sessionRequest;

   public SignInWithCredentialRequest() {}

   SignInWithCredentialRequest(Parcel in) {
      sessionRequest = ParcelHelper.readParcelable(in, SessionRequest.CREATOR);
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeTypedObject(sessionRequest, flags);
   }
}
