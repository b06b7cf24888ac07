/* Stand-in for Play Games' LeaderboardsClient (not rebuilt: a Google service library); its calls run through doRead and doWrite. */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;

public final class LeaderboardsClient extends GoogleApi {

    public LeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }
}
