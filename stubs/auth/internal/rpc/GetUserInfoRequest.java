/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class GetUserInfoRequest extends SafeParcel {
   public static final Creator<GetUserInfoRequest> CREATOR = creator(GetUserInfoRequest::new, GetUserInfoRequest[]::new);

   public String idToken;
   public String tenantId;

   public GetUserInfoRequest() {}

   GetUserInfoRequest(Parcel in) {
      idToken = in.readString();
      tenantId = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(idToken);
      out.writeString(tenantId);
   }
}
