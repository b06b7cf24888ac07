/*
 * Stand-in for Play services' GoogleApi (not rebuilt: a Google service library), as the Play Games clients
 * use it: the signed-in player's games data (kept on this device); doRead and doWrite run a call on the
 * main looper and complete its task there.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public abstract class GoogleApi {

    public final SharedPreferences games;
    public final String playerId;

    protected GoogleApi(Activity activity, GoogleSignInAccount account) {
        this.games = activity.getApplicationContext().getSharedPreferences("com.google.android.gms.games", Context.MODE_PRIVATE);
        this.playerId = account.getId();
    }

    public Task<Object> doRead(TaskApiCall call) {
        return run(call);
    }

    public Task<Object> doWrite(TaskApiCall call) {
        return run(call);
    }

    private Task<Object> run(TaskApiCall call) {
        Task<Object> task = new Task<>();
        TaskExecutors.MAIN_THREAD.execute(() -> call.remoteCall.accept(this, task));
        return task;
    }
}
