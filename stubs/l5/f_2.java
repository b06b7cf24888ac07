/*
 * Stand-in for Play Games' getAchievementsIntent call (not rebuilt: a Google service library): p = the call;
 * its result is the intent of the achievements screen, with the player's unlocked achievement ids in the
 * extra "achievements".
 */
package l5;

import android.content.Intent;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public final class f_2 implements RemoteCall {

    public static final f_2 p = new f_2();

    @Override
    public void accept(b_2 client, Task<Object> result) {
        Set<String> unlocked = client.games.getStringSet("achievements/" + client.playerId, new HashSet<>());
        Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        intent.putExtra("achievements", unlocked.toArray(new String[0]));
        result.setResult(intent);
    }
}
