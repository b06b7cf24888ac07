/* Stand-in for Play Games' AchievementsClient (not rebuilt: a Google service library): unlock(id) keeps the achievement for the signed-in player. */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;

import java.util.HashSet;
import java.util.Set;

public final class AchievementsClient extends GoogleApi {

    public AchievementsClient(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }

    public void unlock(String achievementId) {
        Set<String> unlocked = new HashSet<>(games.getStringSet("achievements/" + playerId, new HashSet<>()));
        unlocked.add(achievementId);
        games.edit().putStringSet("achievements/" + playerId, unlocked).apply();
    }
}
