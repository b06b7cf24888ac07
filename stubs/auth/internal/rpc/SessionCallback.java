/* Stand-in for Firebase Auth's callbacks of a phone-code session, answering every caller attached under its id (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

public class SessionCallback extends CallbackWrapper {
   public final SessionStore sessions;
   public final String sessionId;

   public SessionCallback(SessionStore sessions, CallbackWrapper wrapper, String sessionId) {
      super(wrapper.callbacks, wrapper.executor);
      this.sessions = sessions;
      this.sessionId = sessionId;
   }
}
