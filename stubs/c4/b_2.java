/*
 * Stand-in for Play services' GoogleSignInClient (not rebuilt: a Google service library), with the members
 * the inlined getSignInIntent() code reads: a = the context, d = the sign-in options, f() = the sign-in
 * implementation (4: the Play services sign-in, which this stand-in is, is present).
 */
package c4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class b_2 {

    private static final int PLAY_SERVICES_SIGN_IN = 4;

    public final Context a;
    public final GoogleSignInOptions d;

    public b_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.d = options;
    }

    public int f() {
        return PLAY_SERVICES_SIGN_IN;
    }
}
