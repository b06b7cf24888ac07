/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class SignInProviderRequest {
   public String email;
   public String password;
}
