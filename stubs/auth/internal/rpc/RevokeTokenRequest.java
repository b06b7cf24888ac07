/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class RevokeTokenRequest extends SafeParcel {
   public static final Creator<RevokeTokenRequest> CREATOR = creator(RevokeTokenRequest::new, RevokeTokenRequest[]::new);

   public String token;

   public RevokeTokenRequest() {}

   RevokeTokenRequest(Parcel in) {
      token = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(token);
   }
}
