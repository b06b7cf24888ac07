/*
 * Stand-in for Play Games' submitScore call (not rebuilt: a Google service library): c_2(leaderboard id,
 * score, kind) keeps the player's best score on that board (kind: the merged call's id, 1 = submit).
 */
package cb;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

public final class c_2 implements RemoteCall {

    private final String leaderboardId;
    private final long score;

    public c_2(String leaderboardId, long score, int kind) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public void accept(b_2 client, Task<Object> result) {
        String key = "leaderboard/" + leaderboardId + "/" + client.playerId;
        if (score > client.games.getLong(key, Long.MIN_VALUE)) {
            client.games.edit().putLong(key, score).apply();
        }
        result.setResult(null);
    }
}
