/* Stand-in for a Firebase Auth session credential value (not rebuilt: Firebase Auth is a sign-in service). */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import auth.internal.rpc.SafeParcel;

public class SessionCredential extends SafeParcel {
   public static final Parcelable.Creator<SessionCredential> CREATOR = creator(SessionCredential::new, SessionCredential[]::new);

   public String clientId;
   public String sessionId;

   public SessionCredential() {}

   SessionCredential(Parcel in) {
      clientId = in.readString();
      sessionId = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(clientId);
      out.writeString(sessionId);
   }
}
