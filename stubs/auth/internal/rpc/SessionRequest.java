/* Stand-in for the phone-code session request inside a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

public class SessionRequest extends SafeParcel {
   public static final Creator<SessionRequest> CREATOR = creator(SessionRequest::new, SessionRequest[]::new);

   public String sessionId;
   public boolean forceRefresh;
   public long timestamp;
   public boolean persist;
   // Set by the service, not sent in the parcel.
   public TokenHolder tokenHolder;

   public SessionRequest() {}

   SessionRequest(Parcel in) {
      sessionId = in.readString();
      forceRefresh = in.readBoolean();
      timestamp = in.readLong();
      persist = in.readBoolean();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(sessionId);
      out.writeBoolean(forceRefresh);
      out.writeLong(timestamp);
      out.writeBoolean(persist);
   }
}
