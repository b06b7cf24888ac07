/*
 * Drives AuthServiceImpl through its Binder transact entry point under Robolectric and checks
 * which backend call each request becomes, then probes the static accessors and numbered method u
 * of the ads class ll. The backend is a dynamic proxy that records each call's method name and
 * first two arguments, so the tests read what was forwarded without a network. JUnit builds a
 * fresh instance per test, so every test starts with an empty call list.
 */
package library;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.yn;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a5.az0;
import a5.i11;
import a5.z21;
import auth.internal.rpc.*;

@RunWith(RobolectricTestRunner.class)
public class AuthAndAdsMessageTest {

    /**
     * Each entry is {method name, first argument, second argument}; every AuthApiClient method
     * takes at least two arguments, so args[1] always exists.
     */
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Runnable::run makes the executor run callbacks on the calling thread, so nothing is left
     * queued for later.
     */
    private final AuthServiceImpl service = new AuthServiceImpl(new AuthClient((AuthApiClient) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {AuthApiClient.class}, (p, m, args) -> calls.add(new Object[] {m.getName(), args[0], args[1]}))),
        Runnable::run, new SessionStore(RuntimeEnvironment.getApplication()));

    /**
     * Returns whether the service recognized the code; a Parcel is read sequentially, so token,
     * request and binder must be written in this order.
     */
    private boolean transact(int code, Parcelable request, Binder callbacks) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
        data.writeTypedObject(request, 0);
        data.writeStrongBinder(callbacks);
        boolean handled = service.transact(code, data, reply, 0);
        // readException rethrows an exception the service recorded in the reply, so a failure
        // inside the service fails the caller.
        if (handled) {
            reply.readException();
        }
        return handled;
    }

    @Test
    public void passwordSignInReachesTheApiWithEmailAndPassword() throws Exception {
        SignInWithPasswordRequest request = new SignInWithPasswordRequest();
        request.email = "a@b.c";
        request.password = "secret";
        Binder callbacks = new Binder();
        // Code 120 forwards as signInWithProvider with the email and password copied into a new
        // request, plus an adapter of kind 9.
        assertTrue(transact(120, request, callbacks));
        assertEquals("signInWithProvider", calls.get(0)[0]);
        SignInProviderRequest sent = (SignInProviderRequest) calls.get(0)[1];
        assertEquals("a@b.c", sent.email);
        assertEquals("secret", sent.password);
        UserCallbackAdapter adapter = (UserCallbackAdapter) calls.get(0)[2];
        assertEquals(9, adapter.kind);
        // Adapter to CallbackWrapper to AuthCallbacks to binder shows the wrapper holds the
        // caller's own binder.
        assertSame(callbacks, adapter.callbacks.callbacks.asBinder());
    }

    @Test
    public void unknownCodeIsNotHandledAndMissingTokenThrows() throws Exception {
        // An unrecognized code returns false and forwards nothing.
        assertFalse(transact(110, new CreateUserRequest(), new Binder()));
        // Code 102 with an empty request must raise IllegalArgumentException, and the empty list
        // afterwards shows neither call reached the API.
        assertThrows(IllegalArgumentException.class, () -> transact(102, new SetAccountInfoRequest(), new Binder()));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void sameSessionAttachesInsteadOfSendingAgain() throws Exception {
        SessionRequest session = new SessionRequest();
        session.sessionId = "s1";
        SignInWithCredentialRequest request = new SignInWithCredentialRequest();
        request.sessionRequest = session;
        assertTrue(transact(122, request, new Binder()));
        // Same session id s1, separate binder: only the first call reaches the API, and the second
        // is queued under s1, which then holds both callbacks.
        assertTrue(transact(122, request, new Binder()));
        assertEquals(1, calls.size());
        assertEquals(2, service.sessions.sessions.get("s1").callbacks.size());
    }

    @Test
    public void adsMessageFieldsDefaultsAndDynamicMethod() throws Exception {
        ll message = ll.y(new yn(new byte[] {8, 1}), new i11());
        assertNotSame(ll.A(), message);
        // After parsing, v() still reads 0 and w() still returns the shared nl.A(), as asserted
        // before the setters run.
        assertEquals(0, message.v());
        assertSame(nl.A(), message.w());
        nl value = new nl();
        // The static setters C and B replace w() and v() on the given message; C rejects null with
        // NullPointerException.
        ll.C(message, value);
        ll.B(message, 7);
        assertSame(value, message.w());
        assertEquals(7, message.v());
        assertThrows(NullPointerException.class, () -> ll.C(message, null));

        // u dispatches on its first argument: 1 gives the byte 1, 3 a z21 holding a default
        // instance, string and object array, 4 an ll, 6 the default ll.A(), and 7 null.
        assertEquals((byte) 1, message.u(1, null, null));
        assertTrue(message.u(3, null, null) instanceof z21);
        assertTrue(message.u(4, null, null) instanceof ll);
        assertTrue(ll.z() instanceof az0);
        assertSame(ll.A(), message.u(6, null, null));
        assertNull(message.u(7, null, null));
    }
}
