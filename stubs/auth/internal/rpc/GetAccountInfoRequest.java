/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class GetAccountInfoRequest extends SafeParcel {
   public static final Creator<GetAccountInfoRequest> CREATOR = creator(in -> new GetAccountInfoRequest(), GetAccountInfoRequest[]::new);

   public GetAccountInfoRequest() {}
}
