/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class ConfirmResetRequest extends SafeParcel {
   public static final Creator<ConfirmResetRequest> CREATOR = creator(ConfirmResetRequest::new, ConfirmResetRequest[]::new);

   public String oobCode;
   public String newPassword;
   public String tenantId;

   public ConfirmResetRequest() {}

   ConfirmResetRequest(Parcel in) {
      oobCode = in.readString();
      newPassword = in.readString();
      tenantId = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(oobCode);
      out.writeString(newPassword);
      out.writeString(tenantId);
   }
}
