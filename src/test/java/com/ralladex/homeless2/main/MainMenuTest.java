/*
 * Checks the main menu: which buttons show when signed in or out, where Play leads, and Google
 * sign-in and sign-out with their toasts and stored flags. It also covers saving to the cloud and
 * sending the high score and unlocked achievements to the games screens. The last test covers the
 * cash gift from the rewarded ad. Tests that need an account register one with Menu.googleAccount
 * and sign in through Menu.signIn. Saves reads back toasts, prefs and the saved player. Each test
 * builds its own activity through open, after the shared setup signs Firebase out.
 */
package com.ralladex.homeless2.main;

import static com.ralladex.homeless2.main.Menu.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.CountryActivity;
import com.ralladex.homeless2.activities.game.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // the Firebase stand-in keeps its user for the process, as the service keeps it for the app
        FirebaseAuth.getInstance().signOut();
        Menu.sounds();
    }

    /**
     * Builds the menu through its full setup and idles, so startup work has finished before the
     * checks.
     */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsTheSignedOutMenuAndBackFinishes() {
        open();
        assertEquals(View.VISIBLE, shown(R.id.button_play));
        assertEquals(View.VISIBLE, shown(R.id.button_signin));
        // While signed out, all five account buttons are gone.
        for (int id : new int[] {R.id.button_signout, R.id.button_save_game, R.id.button_load_game, R.id.button_leaderboards, R.id.button_achievements}) {
            assertEquals(View.GONE, shown(id));
        }
        // Back on the menu finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void playOpensTheCountryChoiceUntilACountryIsChosen() {
        Saves.put(new Player("Ann"));
        open();
        main.findViewById(R.id.button_play).performClick();
        // A player with no country is sent to the country choice.
        assertEquals(CountryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the country screen saves the choice; back on the menu, Play goes home
        controller.pause().stop();
        Player chosen = Saves.get();
        chosen.country = main.getString(R.string.country_spain);
        Saves.put(chosen);
        // Restart and resume make the menu read the save again, so the chosen country now sends
        // Play home.
        controller.restart().resume();
        main.findViewById(R.id.button_play).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInThroughTheDialogSignsTheGoogleAccountIn() {
        Menu.googleAccount("ann@example.com", "Ann Lee");
        open();
        Menu.signIn(main);

        // A successful sign-in shows the success toast and icon and stores SP_LOGGED_IN. It takes
        // the Google display name as the username and the Firebase uid as the saved player's id.
        assertEquals(main.getString(R.string.text_signin_success), Saves.toast());
        assertEquals(R.drawable.img_success, Menu.toastIcon());
        assertTrue(Saves.prefs().getBoolean("SP_LOGGED_IN", false));
        assertEquals("Ann Lee", main.user.username);
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), Saves.get().id);
        assertEquals(View.GONE, shown(R.id.button_signin));
        assertEquals(View.VISIBLE, shown(R.id.button_signout));
        assertEquals(View.VISIBLE, shown(R.id.button_save_game));
    }

    @Test
    public void signInIsRefusedWithoutAGoogleAccount() {
        open();
        // No Google account was registered, so sign-in fails and the menu stays signed out.
        Menu.signIn(main);

        assertEquals(main.getString(R.string.text_signin_failed), Saves.toast());
        assertEquals(R.drawable.img_failure, Menu.toastIcon());
        assertFalse(main.loggedIn);
        assertEquals(View.VISIBLE, shown(R.id.button_signin));
    }

    @Test
    public void signOutSwitchesBackToTheSignedOutMenu() {
        Menu.googleAccount("ann@example.com", "Ann Lee");
        open();
        Menu.signIn(main);
        main.findViewById(R.id.button_signout).performClick();

        assertEquals(main.getString(R.string.text_signout_success), Saves.toast());
        assertFalse(Saves.prefs().getBoolean("SP_LOGGED_IN", true));
        // Sign-out clears the id and resets the username to the default text_name string.
        assertEquals("", main.user.id);
        assertEquals(main.getString(R.string.text_name), main.user.username);
        assertEquals(View.VISIBLE, shown(R.id.button_signin));
        assertEquals(View.GONE, shown(R.id.button_signout));
    }

    @Test
    public void saveGameSavesToTheCloudAndReportsAFailure() {
        Menu.googleAccount("bo@example.com", "Bo");
        open();
        Menu.signIn(main);
        main.findViewById(R.id.button_save_game).performClick();
        idle();
        assertEquals(main.getString(R.string.text_save_success), Saves.toast());
        assertFalse(main.progressDialog.isShowing());

        // the Firebase session ends (the cloud refuses writes without one) while the menu still shows it
        FirebaseAuth.getInstance().signOut();
        // The menu still shows Save but the write fails, which gives the failure toast; the
        // progress dialog is closed either way.
        main.findViewById(R.id.button_save_game).performClick();
        idle();
        assertEquals(main.getString(R.string.text_save_failed), Saves.toast());
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void aNewHighScoreGoesToTheLeaderboardItsScreenShows() {
        Player rich = new Player("Cy");
        rich.cash = 800;
        Saves.put(rich);
        Menu.googleAccount("cy@example.com", "Cy");
        open();
        Menu.signIn(main);
        // Sign-in stores the cash of 800 as the high score under SP_SP_HIGH_SCORE.
        assertEquals(800, Saves.prefs().getLong("SP_SP_HIGH_SCORE", 0));

        main.findViewById(R.id.button_leaderboards).performClick();
        idle();
        // The leaderboard screen is started for a result, and its score extra is the cash times
        // one million: 800 becomes 800,000,000.
        Intent board = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(main.getString(R.string.leaderboards_id), board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        assertEquals(800_000_000L, board.getLongExtra("score", 0));
    }

    @Test
    public void earnedAchievementsUnlockTheirScreenShowsAndAReconnectSignsOut() {
        Saves.prefs().edit().putBoolean("SP_ACHIEVEMENT_01", true).putBoolean("SP_ACHIEVEMENT_12", true).commit();
        Menu.googleAccount("di@example.com", "Di");
        open();
        Menu.signIn(main);

        main.findViewById(R.id.button_achievements).performClick();
        idle();
        ShadowActivity.IntentForResult screen = shadowOf(main).getNextStartedActivityForResult();
        String[] unlocked = screen.intent.getStringArrayExtra("achievements");
        // The two stored achievement flags map to their two ids; sorting makes the check
        // independent of order.
        Arrays.sort(unlocked);
        assertArrayEquals(new String[] {main.getString(R.string.achievements_id_01), main.getString(R.string.achievements_id_12)}, unlocked);

        // the games screen asks for a reconnect (RESULT_RECONNECT_REQUIRED): the menu signs out
        shadowOf(main).receiveResult(screen.intent, 10001, null);
        // The result code alone triggers the sign-out, with a null data intent.
        assertFalse(main.loggedIn);
        assertEquals(View.VISIBLE, shown(R.id.button_signin));
    }

    @Test
    public void freeCashFromTheRewardedAdReachesTheSavedPlayer() {
        Player poor = new Player("Ed");
        poor.cash = 100;
        Saves.put(poor);
        open();
        // Tapping the logo offers the reward dialog, whose positive button starts the ad.
        main.findViewById(R.id.image_logo).performClick();
        Menu.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the full-screen ad covers the menu until it is closed, the reward comes meanwhile
        controller.pause();
        idle();
        controller.resume();

        // The reward raises cash from 100 to 300 in both the menu's player and the save, plays the
        // register sound and shows the reward dialog.
        assertEquals(300, main.user.cash);
        assertEquals(300, Saves.get().cash);
        assertEquals(R.raw.register, shadowOf(main.mediaPlayer).getSourceResId());
        TextView title = Menu.dialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(main.getString(R.string.dialog_reward_title), title.getText().toString());
    }
}
