/* Stand-in for Firebase Auth's ActionCodeSettings (not rebuilt: Firebase Auth is a sign-in service). */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import auth.internal.rpc.SafeParcel;

public class CredentialSettings extends SafeParcel {
   public static final Parcelable.Creator<CredentialSettings> CREATOR = creator(CredentialSettings::new, CredentialSettings[]::new);

   public int requestType;

   public CredentialSettings() {}

   CredentialSettings(Parcel in) {
      requestType = in.readInt();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Parcels only requestType, unlike ActionCodeSettings.
      out.writeInt(requestType);
   }
}
