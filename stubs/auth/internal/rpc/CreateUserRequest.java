/* Stand-in for a Firebase Auth request parcel (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class CreateUserRequest extends SafeParcel {
   public static final Creator<CreateUserRequest> CREATOR = creator(in -> new CreateUserRequest(), CreateUserRequest[]::new);

   public CreateUserRequest() {}
}
