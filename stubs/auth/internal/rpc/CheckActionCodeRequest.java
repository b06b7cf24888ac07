/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class CheckActionCodeRequest extends SafeParcel {
   public static final Creator<CheckActionCodeRequest> CREATOR = creator(CheckActionCodeRequest::new, CheckActionCodeRequest[]::new);

   public String oobCode;

   public CheckActionCodeRequest() {}

   CheckActionCodeRequest(Parcel in) {
      oobCode = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(oobCode);
   }
}
