/* Stand-in for a Firebase Auth API operation carrying its request (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class RequestOperation<T> extends AuthOperation {
   public final AuthClient client;
   public final T request;

   public RequestOperation(AuthClient client, T request, CallbackWrapper callbacks) {
      super(callbacks, 0);
      this.client = client;
      this.request = request;
   }
}
