/*
 * Stand-in for Play services' sign-in intent helper (not rebuilt: a Google service library), under the name
 * the inlined getSignInIntent() code uses: a = its logger, a(context, options) = the intent that opens the
 * sign-in screen for those options.
 */
package d4;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInHubActivity;

import m4.a_2;

public final class k_2 {

    public static final a_2 a = new a_2("GoogleSignInCommon");

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        intent.putExtra("serverClientId", options.v);
        intent.putExtra("serverAuthCodeRequested", options.t);
        return intent;
    }
}
