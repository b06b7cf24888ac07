/* Stand-in for Firebase Auth's PhoneAuthCredential (p session info, q SMS code) (not rebuilt: Firebase Auth is a sign-in service). */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import auth.internal.rpc.SafeParcel;

public class a_2 extends SafeParcel {
   public static final Parcelable.Creator<a_2> CREATOR = creator(a_2::new, a_2[]::new);

   public String p;
   public String q;

   public a_2() {}

   a_2(Parcel in) {
      p = in.readString();
      q = in.readString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(p);
      out.writeString(q);
   }
}
