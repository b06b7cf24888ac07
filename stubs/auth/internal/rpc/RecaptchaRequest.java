/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;

import model.CredentialSettings;

/**
 * Reads its fields back in the exact order writeToParcel writes them, so both must stay matched.
 */
public class RecaptchaRequest extends SafeParcel {
   public static final Creator<RecaptchaRequest> CREATOR = creator(RecaptchaRequest::new, RecaptchaRequest[]::new);

   public CredentialSettings credential;
   public String token;
   public String siteKey;

   public RecaptchaRequest() {}

   RecaptchaRequest(Parcel in) {
      credential = ParcelHelper.readParcelable(in, CredentialSettings.CREATOR);
      token = in.readString();
      siteKey = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeTypedObject(credential, flags);
      out.writeString(token);
      out.writeString(siteKey);
   }
}
