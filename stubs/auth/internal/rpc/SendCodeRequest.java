/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class SendCodeRequest extends SafeParcel {
   public static final Creator<SendCodeRequest> CREATOR = creator(SendCodeRequest::new, SendCodeRequest[]::new);

   public String phoneNumber;

   public SendCodeRequest() {}

   SendCodeRequest(Parcel in) {
      phoneNumber = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(phoneNumber);
   }
}
