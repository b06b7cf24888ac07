/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class SignInWithPasswordRequest extends SafeParcel {
   public static final Creator<SignInWithPasswordRequest> CREATOR = creator(SignInWithPasswordRequest::new, SignInWithPasswordRequest[]::new);

   public String email;
   public String password;

   public SignInWithPasswordRequest() {}

   SignInWithPasswordRequest(Parcel in) {
      email = in.readString();
      password = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(email);
      out.writeString(password);
   }
}
