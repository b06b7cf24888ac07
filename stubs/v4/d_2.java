/*
 * Stand-in for Play Games' Games (not rebuilt: a Google service library): a = SCOPE_GAMES, b =
 * SCOPE_GAMES_LITE; a(activity, account) = getAchievementsClient, b(activity, account) = getLeaderboardsClient.
 */
package v4;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class d_2 {

    public static final Scope a = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope b = new Scope("https://www.googleapis.com/auth/games_lite");

    public static l5.g_2 a(Activity activity, GoogleSignInAccount account) {
        return new l5.g_2(activity, account);
    }

    public static l5.d_2 b(Activity activity, GoogleSignInAccount account) {
        return new l5.d_2(activity, account);
    }
}
