/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

import model.SessionCredential;

public class ConfirmEmailRequest extends SafeParcel {
   public static final Creator<ConfirmEmailRequest> CREATOR = creator(ConfirmEmailRequest::new, ConfirmEmailRequest[]::new);

   public SessionCredential credential;
   public boolean forceRefresh;
   public long expiresIn;
   public boolean persist;
   public String sessionId;
   public String email;
   public String displayName;
   public String photoUrl;

   public ConfirmEmailRequest() {}

   ConfirmEmailRequest(Parcel in) {
      credential = ParcelHelper.readParcelable(in, SessionCredential.CREATOR);
      forceRefresh = in.readBoolean();
      expiresIn = in.readLong();
      persist = in.readBoolean();
      sessionId = in.readString();
      email = in.readString();
      displayName = in.readString();
      photoUrl = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeTypedObject(credential, flags);
      out.writeBoolean(forceRefresh);
      out.writeLong(expiresIn);
      out.writeBoolean(persist);
      out.writeString(sessionId);
      out.writeString(email);
      out.writeString(displayName);
      out.writeString(photoUrl);
   }
}
