/*
 * Stand-in for Play Games' submitScore call (not rebuilt: a Google service library): (leaderboard id,
 * score, kind) keeps the player's best score on that board (kind: the merged call's id, 1 = submit).
 */
package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

public final class SubmitScoreCall implements RemoteCall {

    private final String leaderboardId;
    private final long score;

    public SubmitScoreCall(String leaderboardId, long score, int kind) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public void accept(GoogleApi client, Task<Object> result) {
        String key = "leaderboard/" + leaderboardId + "/" + client.playerId;
        if (score > client.games.getLong(key, Long.MIN_VALUE)) {
            client.games.edit().putLong(key, score).apply();
        }
        result.setResult(null);
    }
}
