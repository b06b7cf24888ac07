/* Stand-in for a Firebase Auth backend request body (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class ProviderRequest {
   public final String token;
   public final String value;
   public final String extra;
   public final int kind;

   public ProviderRequest(String token) {
      this(token, null, null, 0);
   }

   public ProviderRequest(String token, String value) {
      this(token, value, null, 0);
   }

   public ProviderRequest(String token, String value, String extra, int kind) {
      this.token = token;
      this.value = value;
      this.extra = extra;
      this.kind = kind;
   }
}
