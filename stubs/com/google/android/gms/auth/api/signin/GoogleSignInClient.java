/*
 * Stand-in for Play services' GoogleSignInClient (not rebuilt: a Google service library), with the members
 * the inlined getSignInIntent() code reads: the context, the sign-in options and the sign-in
 * implementation (4: the Play services sign-in, which this stand-in is, is present).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignInClient {

    private static final int PLAY_SERVICES_SIGN_IN = 4;

    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        // Activity here; the real one returns application context.
        return context;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public int getImplementation() {
        return PLAY_SERVICES_SIGN_IN;
    }
}
