/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class ChangeEmailRequest extends SafeParcel {
   public static final Creator<ChangeEmailRequest> CREATOR = creator(ChangeEmailRequest::new, ChangeEmailRequest[]::new);

   public String idToken;
   public String email;
   public String password;

   public ChangeEmailRequest() {}

   ChangeEmailRequest(Parcel in) {
      idToken = in.readString();
      email = in.readString();
      password = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(idToken);
      out.writeString(email);
      out.writeString(password);
   }
}
