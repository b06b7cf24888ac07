/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class SendPasswordResetRequest extends SafeParcel {
   public static final Creator<SendPasswordResetRequest> CREATOR = creator(in -> new SendPasswordResetRequest(), SendPasswordResetRequest[]::new);

   public SendPasswordResetRequest() {}
}
