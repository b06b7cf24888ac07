/*
 * Stand-in for Play services' GoogleApi (not rebuilt: a Google service library), as the Play Games clients
 * use it: the signed-in player's games data (kept on this device) and d(method, call) =
 * doRead (0) / doWrite (1), which runs the call on the main looper and completes its task there.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

import h4.m_2;

public abstract class b_2 {

    public final SharedPreferences games;
    public final String playerId;

    protected b_2(Activity activity, GoogleSignInAccount account) {
        this.games = activity.getApplicationContext().getSharedPreferences("com.google.android.gms.games", Context.MODE_PRIVATE);
        this.playerId = account.q;
    }

    public TaskImpl<Object> d(int method, m_2 call) {
        TaskImpl<Object> task = new TaskImpl<>();
        TaskExecutors.MAIN_THREAD.execute(() -> call.remoteCall.accept(this, task));
        return task;
    }
}
