/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class SetAccountInfoRequest extends SafeParcel {
   public static final Creator<SetAccountInfoRequest> CREATOR = creator(SetAccountInfoRequest::new, SetAccountInfoRequest[]::new);

   public String idToken;
   public String extra;

   public SetAccountInfoRequest() {}

   SetAccountInfoRequest(Parcel in) {
      idToken = in.readString();
      extra = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(idToken);
      out.writeString(extra);
   }
}
