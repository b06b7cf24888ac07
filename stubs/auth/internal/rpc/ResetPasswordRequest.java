/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class ResetPasswordRequest extends SafeParcel {
   public static final Creator<ResetPasswordRequest> CREATOR = creator(ResetPasswordRequest::new, ResetPasswordRequest[]::new);

   public String oobCode;
   public String newPassword;

   public ResetPasswordRequest() {}

   ResetPasswordRequest(Parcel in) {
      oobCode = in.readString();
      newPassword = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(oobCode);
      out.writeString(newPassword);
   }
}
