/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

import com.google.firebase.auth.a_2;

public class EmailCredentialRequest extends SafeParcel {
   public static final Creator<EmailCredentialRequest> CREATOR = creator(EmailCredentialRequest::new, EmailCredentialRequest[]::new);

   public String sessionId;
   public a_2 userIdentity;

   public EmailCredentialRequest() {}

   EmailCredentialRequest(Parcel in) {
      sessionId = in.readString();
      userIdentity = ParcelHelper.readParcelable(in, a_2.CREATOR);
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(sessionId);
      out.writeTypedObject(userIdentity, flags);
   }
}
