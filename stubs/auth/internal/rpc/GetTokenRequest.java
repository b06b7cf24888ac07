/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class GetTokenRequest extends SafeParcel {
   public static final Creator<GetTokenRequest> CREATOR = creator(GetTokenRequest::new, GetTokenRequest[]::new);

   public String idToken;

   public GetTokenRequest() {}

   GetTokenRequest(Parcel in) {
      idToken = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(idToken);
   }
}
