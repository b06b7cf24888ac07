/*
 * Stand-in for Firebase Authentication (not rebuilt: a sign-in service), with the members its callers use:
 * signInWithCredential redeems the credential's one-use server auth code for the Google account it was
 * issued to (the user's uid is fixed by that account); signOut; the current user. Results come on the
 * main looper.
 */
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

import java.util.UUID;


public final class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<Object> signInWithCredential(PlayGamesAuthCredential credential) {
        TaskImpl<Object> task = new TaskImpl<>();
        TaskExecutors.MAIN_THREAD.execute(() -> {
            GoogleSignInAccount account = SignInHubActivity.redeem(credential.serverAuthCode);
            if (account == null) {
                task.setException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
            } else {
                // The same account always gets the same 32-character uid; Firebase assigns uids on
                // its server instead.
                String uid = UUID.nameUUIDFromBytes(("playgames:" + account.getId()).getBytes()).toString().replace("-", "");
                currentUser = new FirebaseUser(uid, account.getDisplayName(), account.getPhotoUrl());
                task.setResult(currentUser);
            }
        });
        return task;
    }

    public void signOut() {
        currentUser = null;
    }
}
