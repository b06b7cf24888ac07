/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class ReauthenticateRequest extends SafeParcel {
   public static final Creator<ReauthenticateRequest> CREATOR = creator(in -> new ReauthenticateRequest(), ReauthenticateRequest[]::new);

   public ReauthenticateRequest() {}
}
