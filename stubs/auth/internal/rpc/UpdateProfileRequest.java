/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class UpdateProfileRequest extends SafeParcel {
   public static final Creator<UpdateProfileRequest> CREATOR = creator(in -> new UpdateProfileRequest(), UpdateProfileRequest[]::new);

   public UpdateProfileRequest() {}
}
