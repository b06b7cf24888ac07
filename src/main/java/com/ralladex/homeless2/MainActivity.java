/*
 * Runs the game's main menu. It restores the saved player, high score and sign-in flag from shared
 * preferences, matches them to the current Firebase user, and shows or hides the leaderboard,
 * achievement, cloud load/save and sign-in/out buttons to fit. onCreate configures Google Sign-In
 * with Games scopes; a successful sign-in result reaches firebaseAuthWithGoogle, which signs in to
 * Firebase with a Play Games credential. updateButtons is the central step: while signed in it
 * pushes locally earned achievements and any new cash high score to Play Games, and every call
 * ends in saveUser. onStart and onResume reload the player before updating it, and onPause writes
 * it back; the screen also starts Mobile Ads, keeps a rewarded ad loaded and writes cloud saves to
 * Firestore.
 */
package com.ralladex.homeless2;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.ClientState;
import com.google.android.gms.ads.internal.Flag;
import com.google.android.gms.ads.internal.FlagRegistry;
import com.google.android.gms.ads.internal.Flags;
import com.google.android.gms.ads.internal.InitializationCompleteListener;
import com.google.android.gms.ads.internal.InitializationCompleteNotifier;
import com.google.android.gms.ads.internal.InitializationStatusImpl;
import com.google.android.gms.ads.internal.MainThread;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.AchievementsIntentCall;
import com.google.android.gms.games.internal.LeaderboardIntentCall;
import com.google.android.gms.games.internal.RemoteCallAdapter;
import com.google.android.gms.games.internal.SubmitScoreCall;
import com.google.android.gms.tasks.ExecutorCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskOnStopCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.ralladex.homeless2.activities.CountryActivity;
import com.ralladex.homeless2.activities.LoadGameActivity;
import com.ralladex.homeless2.activities.game.HomeActivity;

import app.ui.listeners.ActivityCallbackHandler;
import app.ui.listeners.AdLoadListener;
import app.ui.listeners.CancelDialogListener;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.DialogClickHandler;
import app.ui.listeners.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import logging.AdLogger;
import model.Player;
import pa.GameUtils;

/**
 * Main menu: sign-in, cloud saves, leaderboards and achievements.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Rebuilt on every loadRewardedAd call; each load uses a new, default request.
     */
    public AdRequest rewardedAdRequest;
    /**
     * Null until onAdLoaded runs, and set back to null on a load failure or after the ad is
     * dismissed, so any code that shows the ad must check it first.
     */
    public RewardedAd rewardedAd;
    /**
     * A new instance is created on each loadRewardedAd call. onAdLoaded reads this field when the
     * load finishes, not when the load starts.
     */
    public FullScreenContentCallback rewardedCallback;
    /**
     * Use this member variable as prefix for ALL log messages.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Obtained in onCreate and used by onResume to log a select_item event each time the screen
     * comes to the front.
     */
    public FirebaseAnalytics analytics;
    public FirebaseFirestore firestore;
    /**
     * Replaced on every onResume; it only carries that call's event parameters.
     */
    public Bundle analyticsBundle;
    // values
    public long highScore;
    // Google Sign In
    public GoogleSignInClient signInClient;
    /**
     * Assigned in onCreate before any lifecycle callback that uses it. onStart reads the current
     * user from it, and the sign-in and sign-out paths go through it.
     */
    public FirebaseAuth auth;
    /**
     * Replaced as a whole by every loadUser call. Because onStart and onResume both reload it,
     * in-memory changes that were never passed to saveUser are lost when the screen returns.
     */
    public Player user;
    /**
     * Persisted under SP_LOGGED_IN by saveUser and read back by loadUser. In this class only
     * signOut assigns it, always to false. It gates the leaderboard, achievement, load and save
     * actions.
     */
    public boolean loggedIn;
    /**
     * Shared by onSignIn and showCashDialog; each call replaces it with a new builder before
     * building its dialog.
     */
    public AlertDialog.Builder dialogBuilder;
    /**
     * At most one player is held at a time: playClickSound releases the previous one before
     * creating the next, and onDestroy releases the last one.
     */
    public MediaPlayer mediaPlayer = null;
    // var
    public ProgressDialog progressDialog;
    // Google Sign In
    public ActivityResultLauncher<Intent> signInLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityCallbackHandler(this, 5));
    /**
     * All three launchers are registered in field initializers, which run while the activity is
     * constructed, because registerForActivityResult must be called before the activity reaches
     * STARTED. Each launcher sends its result to an ActivityCallbackHandler built with its own
     * integer.
     */
    public ActivityResultLauncher<Intent> achievementsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityCallbackHandler(this, 6));
    public ActivityResultLauncher<Intent> cashLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityCallbackHandler(this, 7));
    // widgets
    public Button leaderboardsButton;
    /**
     * These button fields are filled in onCreate. updateButtons and signOut dereference them, so
     * no call that reaches updateButtons may run before onCreate has looked them up.
     */
    public Button achievementsButton;
    public Button loadGameButton;
    public Button saveGameButton;
    public Button signInButton;
    public Button signOutButton;

    /**
     * Attempts to sign in to Firebase.
     *
     * @param account The GoogleSignInAccount.
     */
    public void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // account must be non-null because getId dereferences it. onActivityResult only passes the
        // account taken from a successful result, and any exception raised here is caught by that
        // caller.
        LogUtil.appendAndLog(new StringBuilder("onFireBaseAuth: "), account.getId(), logTag);

        // The credential is built from the server auth code that comes back from Google Sign-In.
        // The server client id set up in onCreate is what makes that token usable by Firebase.
        PlayGamesAuthCredential credential = new PlayGamesAuthCredential(account.getServerAuthCode());

        // Sign in with credential
        Task<Object> signInTask = auth.signInWithCredential(credential);
        // Handler 0 receives the finished Firebase sign-in task, whether it succeeded or failed.
        ActivityCallbackHandler completeHandler = new ActivityCallbackHandler(this, 0);
        TaskImpl task = (TaskImpl) signInTask;
        // Wrapping the handler with the main-thread executor means the completion runs on the UI
        // thread, where it can touch views.
        ExecutorCompleteListener completeListener = new ExecutorCompleteListener<>(TaskExecutors.MAIN_THREAD, completeHandler);
        task.listenerQueue.add(completeListener);
        // Drop the listener when this activity stops
        LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(this);
        // An existing TaskOnStopCallback attached to this activity's lifecycle fragment is reused;
        // a new one is only built when the lookup finds none.
        TaskOnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
        if (stopCallback == null) {
            stopCallback = new TaskOnStopCallback(lifecycleFragment);
        }
        // Access is synchronized on stopCallback.listeners because the task thread and the
        // lifecycle callback may both touch the listener list.
        synchronized (stopCallback.listeners) {
            // A weak reference keeps the stop callback from holding the listener, and through its
            // handler this activity, alive.
            stopCallback.listeners.add(new WeakReference(completeListener));
        }
        // flush runs only after the listener is queued and tracked, so anything it delivers goes
        // to a listener that the stop callback can already remove.
        task.flush();
    }

    public void loadUser() {
        // Load user data from storage
        SharedPreferences sharedPref = getApplicationContext()
                .getSharedPreferences(
                getString(R.string.preference_file_key),
                Context.MODE_PRIVATE);
        String userString = sharedPref.getString("SP_USER",
                "");
        // An empty value under SP_USER means no player was ever saved, so a new player with the
        // default name is used.
        if (userString == null || userString.equals("")) {
            user = new Player(getString(R.string.text_name));
        } else {
            try {
                Gson gson = new Gson();
                // Parses the JSON that saveUser wrote under the same key back into a Player.
                this.user = gson.fromJson(userString, Player.class);
            } catch (NumberFormatException ex) {
                // Only a NumberFormatException falls back to a default player here; other
                // exceptions thrown by fromJson are not caught in this method.
                user = new Player(getString(R.string.text_name));
            }
        }
        // These keys must match saveUser exactly, including the doubled prefix in
        // SP_SP_HIGH_SCORE. The defaults false and 0 apply on first run.
        loggedIn = sharedPref.getBoolean("SP_LOGGED_IN", false);
        highScore = sharedPref.getLong("SP_SP_HIGH_SCORE", 0);
    }

    public void updateUser(FirebaseUser firebaseUser) {
        // UI
        if (user == null) {
            // Makes updateUser usable even if no player has been loaded yet.
            user = new Player(getString(R.string.text_name));
        }
        if (firebaseUser != null) {
            // Signed in
            user.id = firebaseUser.getUid();
            // A profile value replaces the stored one only when it is non-null, so a Firebase user
            // without a display name or photo keeps the player's earlier values.
            if (firebaseUser.getDisplayName() != null) {
                user.username = firebaseUser.getDisplayName();
            }
            if (firebaseUser.getPhotoUrl() != null) {
                user.photo = String.valueOf(firebaseUser.getPhotoUrl());
            }
        } else {
            // Not signed in
            user.id = "";
            // With no Firebase user, the identity fields go back to their signed-out defaults:
            // empty id and photo, and the default name.
            user.username = getString(R.string.text_name);
            user.photo = "";
        }
        // updateButtons ends in saveUser, so the identity changes above are persisted here as
        // well.
        updateButtons();
    }

    public void loadRewardedAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Every load uses a newly built request.
        rewardedAdRequest = new AdRequest(adRequestBuilder);

        // Load an ad.
        RewardedAd.load(this, getString(R.string.reward_ad_unit_id),
                rewardedAdRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd loadedAd) {
                        // The rewardedAd reference will be null until
                        // an ad is loaded.
                        rewardedAd = loadedAd;
                        // The callback assigned later in loadRewardedAd is attached here, because
                        // the load callback runs only after that assignment has happened.
                        loadedAd.setFullScreenContentCallback(rewardedCallback);
                        Log.d(logTag, "Ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(
                            LoadAdError loadAdError) {
                        // Handle the error
                        LogUtil.appendAndLog(new StringBuilder("Rewarded Ad Failed To Load: "),
                                loadAdError.getMessage(), logTag);
                        // Clearing the reference after a failure means no stale ad is shown.
                        rewardedAd = null;
                        // The next load starts in onResume.
                    }
                });

        // The load started above finishes asynchronously; onAdLoaded attaches these callbacks to
        // the newly loaded ad.
        rewardedCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Reached once the player closes the ad.
                Log.d(logTag, "Rewarded Ad Dismissed");
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedAd = null;
                // Starts the next load right away, so another ad can be ready before the next
                // show. This runs from the callback, not from inside the earlier loadRewardedAd
                // call.
                loadRewardedAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(
                    AdError adError) {
                // Called when fullscreen content failed to show.
                LogUtil.appendAndLog(new StringBuilder("Rewarded Ad Failed To Show: "),
                        adError.getMessage(), logTag);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.e(logTag, "Rewarded Ad Shown.");
            }
        };
    }

    public void saveUser() {
        // The keyboard is hidden first, before the player is serialized below.
        GameUtils.hideKeyboard(this);
        // Save user data to device
        SharedPreferences.Editor editor = getApplicationContext()
                .getSharedPreferences(
                getString(R.string.preference_file_key),
                Context.MODE_PRIVATE)
                .edit();
        Player copy;
        if (user != null) {
            // copy refers to the same Player object as user; Gson serializes its current fields.
            copy = this.user;
            Gson gson = new Gson();
            editor.putString("SP_USER",
                    gson.toJson(copy));
        } else {
            // With no player in memory, a default player is still written, so the next loadUser
            // finds valid JSON.
            copy = new Player(getString(R.string.text_name));
            Gson gson = new Gson();
            editor.putString("SP_USER",
                    gson.toJson(copy));
        }
        editor.putBoolean("SP_LOGGED_IN", loggedIn);
        editor.putLong("SP_SP_HIGH_SCORE", highScore);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a loadUser later in the same process already sees these values.
        editor.apply();
    }

    /**
     * This method signs out the currently logged in user.
     * It also clears locally saved data of said user.
     */
    public void signOut() {
        // Firebase sign out
        auth.signOut();
        // SharedPreferences
        loggedIn = false;
        // loggedIn was cleared before this point, so the updateUser(null) call below takes
        // updateButtons' signed-out branch, and its saveUser stores false under SP_LOGGED_IN.
        GameUtils.showToast(this, 1, 5,
                getString(R.string.text_signout_success));
        // UI
        updateUser(null);
        // The visibility block below sets the same signed-out state that updateButtons chose.
        updateButtons();
        // Button visibility
        // Sign in and out
        leaderboardsButton.setVisibility(View.GONE);
        achievementsButton.setVisibility(View.GONE);
        loadGameButton.setVisibility(View.GONE);
        saveGameButton.setVisibility(View.GONE);
        signInButton.setVisibility(View.VISIBLE);
        signOutButton.setVisibility(View.GONE);
    }

    /**
     * This method plays some click effects when buttons are pressed.
     */
    public void playClickSound() {
        // The previous player is reset and released before a new one is made, so repeated clicks
        // keep only one native player alive.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can be called directly.
        mediaPlayer = MediaPlayer.create(this, R.raw.click);
        mediaPlayer.start();
    }

    /**
     * Syncs the menu with loggedIn. When signed in, it shows the cloud buttons, replays every
     * achievement flag stored in preferences to Play Games, and submits the player's cash as a new
     * high score when it beats the stored one. When signed out, only the sign-in button stays
     * visible. Both branches end by saving the player.
     */
    public void updateButtons() {
        // GOOGLE SIGN IN
        if (loggedIn) {
            // Button visibility
            // Sign in and out
            leaderboardsButton.setVisibility(View.VISIBLE);
            achievementsButton.setVisibility(View.VISIBLE);
            loadGameButton.setVisibility(View.VISIBLE);
            saveGameButton.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);
            // Achievements
            SharedPreferences sharedPreferences =
                    getApplicationContext().getSharedPreferences(
                            getString(R.string.preference_file_key),
                            Context.MODE_PRIVATE);
            // The twelve flags are read fresh on every call, so any flag set since the last call
            // is picked up here.
            boolean achievement01 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_01", false);
            boolean achievement02 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_02", false);
            boolean achievement03 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_03", false);
            boolean achievement04 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_04", false);
            boolean achievement05 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_05", false);
            boolean achievement06 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_06", false);
            boolean achievement07 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_07", false);
            boolean achievement08 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_08", false);
            boolean achievement09 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_09", false);
            boolean achievement10 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_10", false);
            boolean achievement11 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_11", false);
            boolean achievement12 =
                    sharedPreferences.getBoolean("SP_ACHIEVEMENT_12", false);
            GoogleSignInAccount account =
                    GoogleSignIn.getLastSignedInAccount(this);
            // loggedIn is already true in this branch. The account check keeps the Games clients
            // from being built without a signed-in Google account.
            if (loggedIn && (account != null)) {
                // Each flag that is set leads to an unlock request for its matching achievement
                // id. The requests repeat on every call while the flag stays set.
                if (achievement01) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_01));
                }
                if (achievement02) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_02));
                }
                if (achievement03) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_03));
                }
                if (achievement04) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_04));
                }
                if (achievement05) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_05));
                }
                if (achievement06) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_06));
                }
                if (achievement07) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_07));
                }
                if (achievement08) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_08));
                }
                if (achievement09) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_09));
                }
                if (achievement10) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_10));
                }
                if (achievement11) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_11));
                }
                if (achievement12) {
                    Games.getAchievementsClient(
                                    this,
                                    account)
                            .unlock(getString(
                                    R.string.achievements_id_12));
                }
            }

            // HIGHSCORE
            // Only if new highscore, save and submit highscore
            if (loggedIn && (user != null)) {
                // Only a strictly larger cash value counts as a new high score; an equal value
                // submits nothing.
                long playerScore = user.cash;
                if (playerScore > highScore) {
                    // set highscore
                    highScore = playerScore;
                    // Leaderboards: Submit highscore
                    // Submit the highscore to be displayed on the
                    // Leaderboards
                    if (loggedIn) {
                        GoogleSignInAccount googleSignInAccount =
                                GoogleSignIn.getLastSignedInAccount(this);
                        GoogleApi leaderboardsClient =
                                Games.getLeaderboardsClient(
                                        this,
                                        googleSignInAccount);
                        TaskApiCall.Builder submitCall = new TaskApiCall.Builder<>();
                        // The score is cash times 1,000,000: for example, cash of 250 is submitted
                        // as 250,000,000. The product wraps around for cash above
                        // 9,223,372,036,854, which is Long.MAX_VALUE divided by 1,000,000.
                        submitCall.run(new RemoteCallAdapter(new SubmitScoreCall(
                                getString(
                                        R.string.leaderboards_id),
                                playerScore * 1000000L,
                                1)));
                        // The score is sent as a write call on the leaderboards client; its result
                        // is not observed here.
                        leaderboardsClient.doWrite(submitCall.build());
                    }
                    // Persists the new highScore at once, so the same cash value is not submitted
                    // again after a restart.
                    saveUser();
                }
            }
        } else {
            // Button visibility
            // Sign in and out
            leaderboardsButton.setVisibility(View.GONE);
            achievementsButton.setVisibility(View.GONE);
            loadGameButton.setVisibility(View.GONE);
            saveGameButton.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
        }
        // Every call ends here, so callers such as updateUser and signOut never need to save the
        // player, the loggedIn flag or highScore themselves.
        saveUser();
        // user is dereferenced here: updateUser creates it when it is null before calling this
        // method, and the onResume path relies on loadUser having set it.
        Log.e(logTag, user.toString());
    }

    /**
     * @param view The button the player pressed.
     */
    public void onAchievements(View view) {
        // Does nothing while signed out; the button is hidden in that state anyway.
        if (loggedIn) {
            GoogleApi achievementsClient =
                    Games.getAchievementsClient(
                            this,
                            GoogleSignIn.getLastSignedInAccount(this));
            TaskApiCall.Builder intentCall = new TaskApiCall.Builder<>();
            // The read returns the achievements intent; handler 1 receives it on the main thread.
            intentCall.run(new RemoteCallAdapter(AchievementsIntentCall.INSTANCE));
            achievementsClient.doRead(intentCall.build())
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                            new ActivityCallbackHandler(this, 1));
        }
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9001 (sign-in) and the pair 9003/9004 are handled; every other code is
        // ignored.
        switch (requestCode) {
            case 9001:
                // Result returned from the Google sign-in intent.
                GoogleSignInResult result;
                // Without result data there is no account or status, so the result becomes an
                // internal error.
                if (data == null) {
                    result = new GoogleSignInResult(null,
                            Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status status = data.getParcelableExtra(
                            "googleSignInStatus");
                    GoogleSignInAccount googleSignInAccount =
                            data.getParcelableExtra("googleSignInAccount");
                    // Any account in the extras counts as success, whatever the status extra
                    // holds.
                    if (googleSignInAccount != null) {
                        result = new GoogleSignInResult(googleSignInAccount,
                                Status.RESULT_SUCCESS);
                    } else {
                        // A missing status falls back to an internal error, so getStatus below
                        // never returns null.
                        if (status == null) {
                            status = Status.RESULT_INTERNAL_ERROR;
                        }
                        result = new GoogleSignInResult(null,
                                status);
                    }
                }
                if (result.getStatus().isSuccess()) {
                    try {
                        // You can get from Google Sign-In API
                        GoogleSignInAccount account = result.getSignInAccount();
                        // The catch below only covers failures thrown while starting the Firebase
                        // sign-in; the final outcome arrives later through handler 0.
                        firebaseAuthWithGoogle(account);
                    } catch (Exception e) {
                        // Failed Firebase OR ...
                        Log.e(logTag,
                                getString(R.string.text_signin_failed)
                                        + "|" + e.toString());
                        GameUtils.showToast(this, 1, 6,
                                getString(R.string.text_signin_failed));
                        // Redraws the buttons from the unchanged loggedIn flag, so the menu stays
                        // in its signed-out layout.
                        updateButtons();
                    }
                } else {
                    // Google Sign In failed, update UI appropriately
                    String string = result.getStatus().getStatusMessage();
                    // The status message can be null or empty, so the generic failure text is
                    // shown in that case.
                    if ((string == null) || string.isEmpty()) {
                        string = getString(R.string.text_signin_failed);
                    }
                    Log.e(logTag, string);
                    GameUtils.showToast(this, 1, 6,
                            string);
                }
                break;
            // For either of these request codes, only result code 10001 signs the player out; any
            // other result is ignored.
            case 9004:
            case 9003:
                switch (resultCode) {
                    case 10001:
                        // disconnect
                        signOut();
                        break;
                    default:
                        // other
                        break;
                }
                break;
            default:
                // unknown
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends this menu activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(logTag, "onCreate");
        // FIRESTORE
        analytics = FirebaseAnalytics.getInstance(this);
        // Firebase instances are obtained before the layout is set; onStart needs auth as soon as
        // this method returns.
        firestore = FirebaseFirestore.getInstance();
        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance();
        // Set layout
        setContentView(R.layout.activity_main);

        // GOOGLE SIGN IN
        // Configure Google Sign In
        final GoogleSignInOptions googleSignInOptions =
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // The default games options are read below, so they must exist.
        Objects.requireNonNull(googleSignInOptions, "null reference");
        // The scope set starts as a copy of the default options' scopes, so adding the Games
        // scopes does not change the shared default options.
        HashSet scopes = new HashSet<>(googleSignInOptions.getScopes());
        boolean idTokenRequested = googleSignInOptions.isIdTokenRequested();
        String existingServerClientId = googleSignInOptions.getServerClientId();
        Account existingAccount = googleSignInOptions.getAccount();
        String hostedDomain = googleSignInOptions.getHostedDomain();
        // Extensions are carried over from the default options unchanged.
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(googleSignInOptions.getExtensions());
        String logSessionId = googleSignInOptions.getLogSessionId();
        // Server client id
        String webClientId = getString(R.string.default_web_client_id);
        // The web client id from resources must be non-empty, and it must not conflict with a
        // server client id already set in the defaults.
        Preconditions.checkNotEmpty(webClientId);
        Preconditions.checkArgument(
                existingServerClientId == null || existingServerClientId.equals(webClientId),
                "two different server client ids provided");
        // Games scopes
        scopes.add(Games.SCOPE_GAMES);
        scopes.addAll(Arrays.asList(new Scope[0]));
        // Both Games scopes are added; the step below keeps only one of them.
        scopes.add(Games.SCOPE_GAMES_LITE);
        scopes.addAll(Arrays.asList(new Scope[0]));
        // When the set holds both Games scopes, games_lite is dropped because games covers it. After
        // this step the set never contains both.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // With an ID token requested, openid is added if there is no preset account or any scope
        // has been requested. Since the Games scopes were just added, scopes is never empty here,
        // so openid is always added whenever an ID token is requested.
        if (idTokenRequested && (existingAccount == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        }
        // The new options keep the defaults' account, ID-token flag, hosted domain, extensions and
        // log session id, use the adjusted scope list, and use the web client id as the server
        // client id. That server client id is what the server auth code in firebaseAuthWithGoogle
        // is issued for.
        signInClient
                = new GoogleSignInClient(
                this,
                new GoogleSignInOptions(3, new ArrayList<>(scopes), existingAccount, idTokenRequested,
                        true, false, webClientId, hostedDomain, extensions, logSessionId));

        // LOAD USER
        loadUser();

        // VARIABLES
        progressDialog = new ProgressDialog(this);

        // SETUP LISTENER
        ImageView imageView =
                findViewById(R.id.image_logo);
        // Taps on the logo go to a ClickHandler bound to this activity.
        imageView.setOnClickListener(new ClickHandler(this));
        // Buttons
        Button playButton = findViewById(R.id.button_play);
        // Sign in and out
        leaderboardsButton = findViewById(R.id.button_leaderboards);
        // These lookups must happen here, before onStart calls updateUser, because that path ends
        // in updateButtons, which changes these buttons' visibility.
        achievementsButton = findViewById(R.id.button_achievements);
        loadGameButton = findViewById(R.id.button_load_game);
        saveGameButton = findViewById(R.id.button_save_game);
        signInButton = findViewById(R.id.button_signin);
        signOutButton = findViewById(R.id.button_signout);

        // Edit fonts
        playButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(),
                1));

        // Every menu button gets the typeface loaded with argument 1, the same one used for the
        // play button.
        leaderboardsButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(),
                1));
        achievementsButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(),
                1));
        loadGameButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(),
                1));
        saveGameButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(),
                1));
        signInButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(),
                1));
        signOutButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(),
                1));

        //ADMOB
        AdLoadListener listener = new AdLoadListener(this);
        // The settings manager is a process-wide singleton, so its flags persist across activity
        // instances.
        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
        synchronized (adsManager.lock) {
            // The lock on adsManager.lock serializes initialization. If another start is already
            // running, the listener is only queued and gets called when that run finishes, so
            // initialization is never repeated.
            if (adsManager.isInitializing) {
                // Initialization already started
                MobileAdsSettingManager.getInstance().listeners.add(listener);
            } else if (adsManager.isInitialized) {
                // Already initialized
                adsManager.getInitializationStatus();
                // A repeat onCreate after initialization only reads the status and logs; the
                // listener is not added in this case.
                Log.e(logTag, "AdMob Loaded");
            } else {
                // The flag is set while the lock is still held, so a concurrent start sees it and
                // only queues its listener.
                adsManager.isInitializing = true;
                MobileAdsSettingManager.getInstance().listeners.add(listener);
                try {
                    // The shared ClientState instance is created lazily, only once per process, and
                    // reused by later activities.
                    if (ClientState.instance == null) {
                        ClientState.instance = new ClientState(7);
                    }
                    // The shared client state is initialized before the settings service is loaded
                    // and configured below.
                    ClientState.instance.initialize(this, null);
                    adsManager.loadSettingService(this);
                    adsManager.settingService.setInitializationListener(new InitializationCompleteListener(adsManager));
                    adsManager.settingService.setAdapterCreator(new AdapterCreator());
                    // The listener and the adapter creator are set on the service before
                    // initialize is called.
                    adsManager.settingService.initialize();
                    adsManager.settingService.initializeWithAppId(null, new ObjectWrapper<>(null));
                    Flags.initialize(this);
                    Flag<Boolean> initFlag = Flags.INIT_ON_BG_THREAD;
                    // When the background-init flag is off and the SDK version string does not end
                    // in "0", a status is built on the spot and the listener is notified without
                    // waiting for the service.
                    if (!FlagRegistry.INSTANCE.values.get(initFlag).booleanValue() && !adsManager.getVersionString().endsWith("0")) {
                        AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.initializationStatus = new InitializationStatusImpl(adsManager);
                        // Posting to the main handler means the listener runs after onCreate
                        // returns, outside the synchronized block.
                        MainThread.HANDLER.post(new InitializationCompleteNotifier(adsManager, listener));
                    }
                } catch (RemoteException ex) {
                    // A RemoteException from the service calls is only logged; onCreate continues
                    // with the ad load below.
                    AdLogger.error("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        // The first rewarded ad load; onResume starts another one each time the screen resumes.
        loadRewardedAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last click or reward sound is released with the screen.
        if (mediaPlayer != null) {
            // Release frees the native player when the screen is destroyed.
            mediaPlayer.release();
            // Setting the field to null after release keeps playClickSound from calling reset on a
            // player that is already released.
            mediaPlayer = null;
        }
    }

    /**
     * @param view The button the player pressed.
     */
    public void onLeaderboards(View view) {
        // Does nothing while signed out, matching the hidden button.
        if (loggedIn) {
            GoogleApi leaderboardsClient =
                    Games.getLeaderboardsClient(
                            this,
                            GoogleSignIn.getLastSignedInAccount(this));
            TaskApiCall.Builder intentCall = new TaskApiCall.Builder<>();
            // Requests the leaderboard intent for the resource's leaderboard id; handler 4
            // receives the intent on the main thread.
            intentCall.run(new RemoteCallAdapter(new LeaderboardIntentCall(getString(
                            R.string.leaderboards_id),
                    -1,
                    -1)));
            leaderboardsClient.doRead(intentCall.build())
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                            new ActivityCallbackHandler(this, 4));
        }
    }

    public void onLoadGame(View view) {
        if (loggedIn) {
            // Only signed-in players can open LoadGameActivity; the button is hidden otherwise.
            Intent intent = new Intent(this, LoadGameActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it also finishes this activity.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause writes the player before the screen can be stopped or its process
        // killed.
        saveUser();
    }

    /**
     * Opens the game chooser activity.
     *
     * @param view The button the player clicked.
     */
    public void onPlay(View view) {
        playClickSound();
        // A null player, or one whose country is empty or still the placeholder text_country
        // value, goes to CountryActivity first; any other player goes straight to HomeActivity.
        // The null check comes first, so the equals calls never run on a null player.
        Intent intent;
        // Check First
        if ((user == null)
                ||
                user.country.equals(getString(R.string.text_country))
                || (user.country.equals(""))) {
            intent = new Intent(this,
                    CountryActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the player saved by other activities before updateButtons runs, so cash earned
        // in play can be checked against highScore here.
        loadUser();
        updateButtons();
        // Starts another ad load each time the screen resumes.
        loadRewardedAd();
        analyticsBundle = new Bundle();
        // This class's simple name is logged as both the item id and the content type.
        analyticsBundle.putString("item_id", logTag);
        analyticsBundle.putString("content_type", logTag);
        this.analytics.logEvent("select_item",
                analyticsBundle);
    }

    /**
     * @param view The button the player pressed.
     */
    public void onSaveGame(View view) {
        // Cloud saves need a signed-in player; otherwise the click is ignored.
        if (loggedIn) {
            // starting to save game to cloud
            progressDialog.setMessage(
                    getString(R.string.text_saving_game));
            // The dialog stays up until the handlers attached below or the catch block close it.
            progressDialog.show();
            try {
                Map<String, Object> savedGame = new HashMap<>();
                // The same user.id is used as the document id below, so each player has exactly
                // one saved-game document.
                savedGame.put("id", user.id);
                savedGame.put("username", user.username);
                savedGame.put("email", user.email);
                savedGame.put("photo", user.photo);
                // The creation timestamp is refreshed on the in-memory player at every save, and
                // that same value is stored.
                user.created = GameUtils.currentTimestamp();
                savedGame.put("created", user.created);

                // Values are copied at the time of the click.
                savedGame.put("cash", user.cash);
                savedGame.put("bank", user.bank);
                savedGame.put("health", user.health);
                savedGame.put("hunger", user.hunger);
                // Several stored field names differ from the Player fields: days is saved as age,
                // country as location, and the last* fields as lodging, transport, tools, weapons,
                // education, criminalskills and documents. Readers of saved_games must use these
                // names.
                savedGame.put("age", user.days);

                savedGame.put("location", user.country);
                savedGame.put("lodging", user.lastLodging);
                savedGame.put("transport", user.lastTransport);
                savedGame.put("tools", user.lastTool);
                savedGame.put("weapons", user.lastWeapon);

                savedGame.put("education", user.lastEducation);
                savedGame.put("criminalskills", user.lastCrimeSkill);
                savedGame.put("documents", user.lastDocument);

                // set replaces the whole document; handler 2 receives success and handler 3
                // receives failure.
                firestore.collection("saved_games")
                        .document(user.id)
                        .set(savedGame)
                        .addOnSuccessListener(new ActivityCallbackHandler(this, 2))
                        .addOnFailureListener(new ActivityCallbackHandler(this, 3));
            } catch (Exception ex) {
                // Reached only for exceptions thrown while building the map or starting the write,
                // not for a failed write.
                ex.printStackTrace();
                Log.e(logTag, getString(R.string.text_save_failed));
                GameUtils.showToast(this, 1, 0,
                        getString(R.string.text_save_failed));
                // Cancels the progress dialog here, since neither handler will run in this case.
                progressDialog.cancel();
            }
        }
    }

    /**
     * Invoked when the user clicks the sign in button.
     *
     * @param view The button the player pressed.
     */
    public void onSignIn(View view) {
        // GOOGLE SIGN IN
        if (!loggedIn) {
            // No one is signed in
            // Start the sign in flow
            dialogBuilder = new AlertDialog.Builder(this);
            // Message
            dialogBuilder.setIcon(
                    R.drawable.img_playgames);
            // The dialog is only built while signed out; its positive button goes to
            // DialogClickHandler 0, and cancel just closes it.
            String title = getString(R.string.dialog_signin_title);
            dialogBuilder.setTitle(title);
            String msg = getString(R.string.dialog_signin_message);
            dialogBuilder.setMessage(msg);
            // Touching outside the dialog or pressing back closes it without starting sign-in.
            dialogBuilder.setCancelable(true);
            // Positive
            dialogBuilder.setPositiveButton(
                    R.string.text_signin,
                    new DialogClickHandler(this, 0));
            // Negative Button
            dialogBuilder.setNegativeButton(android.R.string.cancel,
                    CancelDialogListener.INSTANCE);
            // Display
            AlertDialog dialog =
                    dialogBuilder
                            .create();
            // Creating a new dialog on every click means each click shows a separate dialog.
            dialog.show();
        }
    }

    /**
     * @param view The button the player pressed.
     */
    public void onSignOut(View view) {
        // Unlike onSignIn, this has no loggedIn check and signs out every time it is called.
        signOut();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The player is synced with the current Firebase user on every start. A null user resets
        // the profile to the signed-out defaults. The saved player is read first, so the menu's
        // older copy is not saved over it.
        loadUser();
        updateUser(auth.getCurrentUser());
    }

    /**
     * Shows the cash dialog.
     */
    public void showCashDialog() {
        // Replaces the shared builder; its OK button goes to DialogClickHandler 1.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(
                R.drawable.img_cash);
        dialogBuilder.setMessage(R.string.dialog_fc_message);
        dialogBuilder.setCancelable(true);
        // OK
        dialogBuilder.setPositiveButton(
                android.R.string.ok,
                new DialogClickHandler(this, 1));
        AlertDialog dialog =
                dialogBuilder
                        .create();
        // The title is set on the created dialog rather than on the builder; the result on screen
        // is the same.
        dialog.setTitle(R.string.dialog_fc_title);
        dialog.show();
    }
}
