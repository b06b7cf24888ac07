/* Stand-in for Firebase Auth's registry of phone-code sessions awaiting an SMS (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionStore {
   public final Context context;
   public final Map<String, Session> sessions = new HashMap<>();

   public SessionStore(Context context) {
      this.context = context;
   }

   public static class Session {
      public final List<CallbackWrapper> callbacks = new ArrayList<>();
      public final long expiresIn;
      public final boolean persist;

      Session(long expiresIn, boolean persist) {
         this.expiresIn = expiresIn;
         this.persist = persist;
      }
   }

   public boolean contains(String sessionId) {
      return sessions.containsKey(sessionId);
   }

   public void addCallback(CallbackWrapper callbacks, String sessionId) {
      sessions.get(sessionId).callbacks.add(callbacks);
   }

   public void remove(String sessionId) {
      sessions.remove(sessionId);
   }

   public void store(String sessionId, CallbackWrapper callbacks, long expiresIn, boolean persist) {
      Session session = new Session(expiresIn, persist);
      session.callbacks.add(callbacks);
      sessions.put(sessionId, session);
   }

   // The app hash an SMS must carry to reach this app: the first 11 characters of the Base64 of
   // the package name's SHA-256.
   public String generateToken() {
      try {
         byte[] hash = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
         return Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }
}
