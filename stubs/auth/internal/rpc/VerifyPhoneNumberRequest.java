/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class VerifyPhoneNumberRequest extends SafeParcel {
   public static final Creator<VerifyPhoneNumberRequest> CREATOR = creator(VerifyPhoneNumberRequest::new, VerifyPhoneNumberRequest[]::new);

   public String verificationId;
   public String code;

   public VerifyPhoneNumberRequest() {}

   VerifyPhoneNumberRequest(Parcel in) {
      verificationId = in.readString();
      code = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(verificationId);
      out.writeString(code);
   }
}
