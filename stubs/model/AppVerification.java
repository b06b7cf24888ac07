/* Stand-in for a Firebase Auth app-verification value (not rebuilt: Firebase Auth is a sign-in service); it carries no fields here. */
package model;

import android.os.Parcelable;

import auth.internal.rpc.SafeParcel;

public class AppVerification extends SafeParcel {
   public static final Parcelable.Creator<AppVerification> CREATOR = creator(in -> new AppVerification(), AppVerification[]::new);

   public AppVerification() {}
}
