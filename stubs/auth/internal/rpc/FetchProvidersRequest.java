/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class FetchProvidersRequest extends SafeParcel {
   public static final Creator<FetchProvidersRequest> CREATOR = creator(FetchProvidersRequest::new, FetchProvidersRequest[]::new);

   public String email;

   public FetchProvidersRequest() {}

   FetchProvidersRequest(Parcel in) {
      email = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(email);
   }
}
