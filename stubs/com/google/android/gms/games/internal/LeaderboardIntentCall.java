/*
 * Stand-in for Play Games' getLeaderboardIntent call (not rebuilt: a Google service library): (id,
 * time span, collection), -1 = the defaults; its result is the intent of that board's screen, with the
 * board id and the player's best score (extra "score", absent when none was submitted).
 */
package com.google.android.gms.games.internal;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

public final class LeaderboardIntentCall implements RemoteCall {

    private final String leaderboardId;
    private final int timeSpan;
    private final int collection;

    public LeaderboardIntentCall(String leaderboardId, int timeSpan, int collection) {
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
    }

    @Override
    public void accept(GoogleApi client, Task<Object> result) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES");
        intent.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
        intent.putExtra("com.google.android.gms.games.LEADERBOARD_TIME_SPAN", timeSpan);
        intent.putExtra("com.google.android.gms.games.LEADERBOARD_COLLECTION", collection);
        String key = "leaderboard/" + leaderboardId + "/" + client.playerId;
        if (client.games.contains(key)) {
            intent.putExtra("score", client.games.getLong(key, 0));
        }
        result.setResult(intent);
    }
}
