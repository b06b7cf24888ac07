/*
 * Stand-in for Play Games' getAchievementsIntent call (not rebuilt: a Google service library): its result
 * is the intent of the achievements screen, with the player's unlocked achievement ids in the extra
 * "achievements".
 */
package com.google.android.gms.games.internal;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public final class AchievementsIntentCall implements RemoteCall {

    public static final AchievementsIntentCall INSTANCE = new AchievementsIntentCall();

    @Override
    public void accept(GoogleApi client, Task<Object> result) {
        Set<String> unlocked = client.games.getStringSet("achievements/" + client.playerId, new HashSet<>());
        Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        intent.putExtra("achievements", unlocked.toArray(new String[0]));
        result.setResult(intent);
    }
}
