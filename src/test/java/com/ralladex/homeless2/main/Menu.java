/*
 * Shared static helpers for the main-menu tests, built on the Robolectric application and its main
 * looper. A test registers the click and register sounds and a Google account before the menu
 * starts, then signs in through signIn. signIn clicks through the dialog, runs the Google sign-in
 * screen and hands its result back, draining the main looper at each step. dialog and toastIcon
 * read back the latest dialog and toast.
 */
package com.ralladex.homeless2.main;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The sounds, Google account and sign-in steps the main-menu tests share. */
final class Menu {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs every task queued on the paused main looper, so clicks, dialogs and posted
        // callbacks have taken effect before a test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // MediaPlayer.create finds the game's sounds only once the host knows them
    static void sounds() {
        for (int sound : new int[] {R.raw.click, R.raw.register}) {
            // Each sound is keyed by its android.resource URI, built from the package name and the
            // raw id; the MediaInfo gives it a 100 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    static void googleAccount(String email, String displayName) {
        AccountManager manager = AccountManager.get(app());
        // The account has the Google account type, and its display name is stored as account user
        // data under displayName.
        Account account = new Account(email, "com.google");
        shadowOf(manager).addAccount(account);
        manager.setUserData(account, "displayName", displayName);
    }

    static AlertDialog dialog() {
        // The cast needs the latest dialog shown to be an AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Sign in as the player does: the button, the dialog, the Google sign-in screen, its result. */
    static void signIn(MainActivity main) {
        main.findViewById(R.id.button_signin).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The idle above lets the sign-in request start; its intent then serves both to launch the
        // hub and to match the result that comes back.
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        shadowOf(main).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        idle();
    }

    static int toastIcon() {
        ImageView icon = ShadowToast.getLatestToast().getView().findViewById(R.id.image_toast);
        // Gives the resource id the toast's image was created from, read through the drawable's
        // shadow; a toast with the custom image_toast view must have been shown.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
