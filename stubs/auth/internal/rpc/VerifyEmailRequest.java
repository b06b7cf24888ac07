/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class VerifyEmailRequest extends SafeParcel {
   public static final Creator<VerifyEmailRequest> CREATOR = creator(VerifyEmailRequest::new, VerifyEmailRequest[]::new);

   public String oobCode;
   public String idToken;

   public VerifyEmailRequest() {}

   VerifyEmailRequest(Parcel in) {
      oobCode = in.readString();
      idToken = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(oobCode);
      out.writeString(idToken);
   }
}
