/*
 * Test helpers that seed and read the saved Player in the app's shared-preferences file, read
 * texts from views and the app's custom toasts, and check interstitial reloading. put and get
 * round-trip the Player through Gson under the key the app reads. A test therefore calls put
 * before building an activity and get afterwards to see what the activity saved.
 */
package com.ralladex.homeless2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import model.Player;

/** The save file, toast and interstitial the tests read and seed. */
public final class Saves {

    public static SharedPreferences prefs() {
        Context ctx = RuntimeEnvironment.getApplication();
        return ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    public static void put(Player player) {
        // commit writes synchronously, so an activity built right after this reads the player just
        // stored.
        prefs().edit().putString("SP_USER", new Gson().toJson(player)).commit();
    }

    public static Player get() {
        // Gson turns the empty default into null, so this returns null when nothing has been saved
        // yet.
        return new Gson().fromJson(prefs().getString("SP_USER", ""), Player.class);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // Reads the text_toast view of the toast's custom layout, so it works only for toasts
        // built with that layout.
        return text(ShadowToast.getLatestToast().getView(), R.id.text_toast);
    }

    /** A tap shows the screen's loaded interstitial; once it is closed, another one is held. */
    public static void showsInterstitialOnce(Supplier<InterstitialAd> held, Runnable tap) {
        // Running the queued main-thread work first lets the ad load finish before the held ad is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd shown = held.get();
        assertNotNull(shown);
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(held.get());
        // A different instance shows that closing the ad loaded a fresh one instead of keeping the
        // ad already shown.
        assertNotSame(shown, held.get());
    }
}
