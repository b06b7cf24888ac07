/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class VerifyCodeRequest extends SafeParcel {
   public static final Creator<VerifyCodeRequest> CREATOR = creator(VerifyCodeRequest::new, VerifyCodeRequest[]::new);

   public String verificationId;
   public String code;

   public VerifyCodeRequest() {}

   VerifyCodeRequest(Parcel in) {
      verificationId = in.readString();
      code = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(verificationId);
      out.writeString(code);
   }
}
