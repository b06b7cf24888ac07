/* Stand-in for the app hash attached to a Firebase Auth code request (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class TokenHolder {
   public final String token;
   public final int kind;

   public TokenHolder(String token, int kind) {
      this.token = token;
      this.kind = kind;
   }
}
