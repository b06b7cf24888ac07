/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

import com.google.firebase.auth.a_2;

/**
 * Fields are written and read back in one order: sessionId, userIdentity, tenantId.
 */
public class SignInWithIdpRequest extends SafeParcel {
   public static final Creator<SignInWithIdpRequest> CREATOR = creator(SignInWithIdpRequest::new, SignInWithIdpRequest[]::new);

   public String sessionId;
   public a_2 userIdentity;
   public String tenantId;

   public SignInWithIdpRequest() {}

   SignInWithIdpRequest(Parcel in) {
      sessionId = in.readString();
      userIdentity = ParcelHelper.readParcelable(in, a_2.CREATOR);
      tenantId = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(sessionId);
      out.writeTypedObject(userIdentity, flags);
      out.writeString(tenantId);
   }
}
