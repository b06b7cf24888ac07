/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class SetUserInfoRequest extends SafeParcel {
   public static final Creator<SetUserInfoRequest> CREATOR = creator(in -> new SetUserInfoRequest(), SetUserInfoRequest[]::new);

   public SetUserInfoRequest() {}
}
