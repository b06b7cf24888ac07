/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class DeleteAccountRequest extends SafeParcel {
   public static final Creator<DeleteAccountRequest> CREATOR = creator(in -> new DeleteAccountRequest(), DeleteAccountRequest[]::new);

   public DeleteAccountRequest() {}
}
