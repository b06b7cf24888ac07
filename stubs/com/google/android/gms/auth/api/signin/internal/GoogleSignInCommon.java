/*
 * Stand-in for Play services' sign-in intent helper (not rebuilt: a Google service library): its logger,
 * and getSignInIntent(context, options) = the intent that opens the sign-in screen for those options.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.common.logging.Logger;

public final class GoogleSignInCommon {

    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        // Passes two options only; the real intent carries all.
        intent.putExtra("serverClientId", options.getServerClientId());
        intent.putExtra("serverAuthCodeRequested", options.isServerAuthCodeRequested());
        return intent;
    }
}
