/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class UnlinkProviderRequest extends SafeParcel {
   public static final Creator<UnlinkProviderRequest> CREATOR = creator(in -> new UnlinkProviderRequest(), UnlinkProviderRequest[]::new);

   public UnlinkProviderRequest() {}
}
