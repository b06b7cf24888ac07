/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

/**
 * Eight fields are written and read back in declaration order, so adding one means changing both
 * methods together.
 */
public class SignUpRequest extends SafeParcel {
   public static final Creator<SignUpRequest> CREATOR = creator(SignUpRequest::new, SignUpRequest[]::new);

   public String sessionId;
   public boolean forceRefresh;
   public long expiresIn;
   public boolean persist;
   public String idToken;
   public String password;
   public String displayName;
   public String photoUrl;

   public SignUpRequest() {}

   SignUpRequest(Parcel in) {
      sessionId = in.readString();
      forceRefresh = in.readBoolean();
      expiresIn = in.readLong();
      persist = in.readBoolean();
      idToken = in.readString();
      password = in.readString();
      displayName = in.readString();
      photoUrl = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(sessionId);
      out.writeBoolean(forceRefresh);
      out.writeLong(expiresIn);
      out.writeBoolean(persist);
      out.writeString(idToken);
      out.writeString(password);
      out.writeString(displayName);
      out.writeString(photoUrl);
   }
}
