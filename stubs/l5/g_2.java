/* Stand-in for Play Games' AchievementsClient (not rebuilt: a Google service library): f(id) = unlock(id), kept for the signed-in player. */
package l5;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.b_2;

import java.util.HashSet;
import java.util.Set;

public final class g_2 extends b_2 {

    public g_2(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }

    public void f(String achievementId) {
        Set<String> unlocked = new HashSet<>(games.getStringSet("achievements/" + playerId, new HashSet<>()));
        unlocked.add(achievementId);
        games.edit().putStringSet("achievements/" + playerId, unlocked).apply();
    }
}
