/*
 * Shows the travel screen with the player's name, hunger, health and cash, plus buttons that open
 * the boat, plane, earn, learn and shop screens. The player is read as JSON from shared
 * preferences in onCreate and again in each onResume, where hunger and health are clamped and
 * drawn, and it is written back in onPause. An AdMob banner and interstitial are requested on
 * create and on every resume. The interstitial field holds at most one ready ad: onTravel shows
 * it, the full-screen callback clears it, and dismissal starts a new load. Firebase Analytics
 * events are logged on each resume, each interstitial show and each banner click.
 */
package com.ralladex.homeless2.activities.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.travel.BoatActivity;
import com.ralladex.homeless2.activities.game.travel.PlaneActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.JsonParser;

import app.ui.listeners.LogUtil;

import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import ui.handlers.ViewClickListener;

import text.FractionFormatter;

import model.Player;

import pa.GameUtils;

import com.google.gson.Gson;

import java.util.Objects;

public class TravelActivity extends AppCompatActivity {

    /**
     * Simple class name, used as the log tag and as the item id and content type of the analytics
     * event logged in onResume.
     */
    public final String tag = this.getClass().getSimpleName();
    public FirebaseAnalytics analytics;
    /**
     * Shared by every analytics logging path, and each path replaces it with a new Bundle before
     * filling it.
     */
    public Bundle eventBundle;
    public TextView textName, textHunger, textHealth, textCash;
    public RelativeLayout layoutHealth, layoutHunger;
    public ProgressBar progressHealth, progressHunger;
    public AdView bannerAd;
    /**
     * The interstitial ready to show, or null while none has loaded or after one has been shown;
     * onTravel checks it before showing.
     */
    public InterstitialAd interstitialAd;
    public FullScreenContentCallback interstitialCallback;
    public AdRequest adRequest;
    /**
     * Player drawn on screen; loadUser replaces it, the clamping in onResume changes it, and
     * onPause saves it as JSON.
     */
    public Player user;

    /**
     * Method for loading the AdMob Interstitial Ad and loading a new one when the previous one
     * has been dismissed.
     */
    public void loadInterstitialAd() {

        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();

        InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.d(tag, "Interstitial Ad Loaded");
                        // The parameter shadows the field, so the field is set through
                        // TravelActivity.this; attaching interstitialCallback routes show, failure
                        // and dismissal of this ad through the handlers below.
                        TravelActivity.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(interstitialCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "), loadAdError.getMessage(), tag);
                        // Clears the field so onTravel does not try to show an ad that failed;
                        // the next load starts in onResume.
                        interstitialAd = null;
                    }
                }
        );

        // The full-screen callbacks each loaded ad gets in onAdLoaded.
        interstitialCallback = new FullScreenContentCallback() {

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Shown");
                // Clears the field as soon as the ad is on screen, so a second tap on travel
                // cannot show the same ad again.
                interstitialAd = null;
                eventBundle = new Bundle();
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Dismissed");
                // Dismissal starts a fresh load, so a later tap on travel has a new ad to show.
                interstitialAd = null;
                loadInterstitialAd();
            }
        };


    }

    /**
     * Reads the player from the preferences file under "SP_USER". A missing key returns the
     * default "", and that or a stored empty string creates a new Player named with the text_name
     * string instead of parsing.
     */
    public void loadUser() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String json = prefs.getString("SP_USER", "");
        if (!json.equals("")) {
            user = JsonParser.fromJson(json, Player.class);
        } else {
            user = new Player(getString(R.string.text_name));
        }
        prefs.getBoolean("SP_LOGGED_IN", false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Starts the boat screen without finishing this one, so back returns here; onPlane does the
     * same.
     */
    public void onBoat(View view) {
        Intent intent = new Intent(TravelActivity.this, BoatActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");
        setContentView(R.layout.activity_travel);

        analytics = FirebaseAnalytics.getInstance(this);
        // Loads the player before the views are looked up; the fields are not drawn until
        // onResume.
        loadUser();
        loadBannerAd();
        loadInterstitialAd();

        ImageView imageProfile = findViewById(R.id.image_profile);

        layoutHealth = findViewById(R.id.layout_health);
        layoutHunger = findViewById(R.id.layout_hunger);

        // Health and hunger layouts get the same listener type, told apart by the index 0 or 1.
        layoutHealth.setOnClickListener(
                new ViewClickListener(
                        this,
                        0
                )
        );
        layoutHunger.setOnClickListener(
                new ViewClickListener(
                        this,
                        1
                )
        );

        textName = findViewById(R.id.text_name);

        textName.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        textHunger = findViewById(R.id.text_hunger);
        textHealth = findViewById(R.id.text_health);
        textCash = findViewById(R.id.text_cash);

        TextView textPlane = findViewById(R.id.text_plane);
        textPlane.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        TextView textBoat = findViewById(R.id.text_boat);
        textBoat.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        progressHealth = findViewById(R.id.pb_health);
        progressHunger = findViewById(R.id.pb_hunger);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.d(tag, "onDestroy");
        if (bannerAd != null) {
            bannerAd.destroy();
        }

    }

    /**
     * Unlike onBoat and onPlane, this finishes the activity after starting the earn screen, so
     * back from there does not return here; onLearn and onShop do the same.
     */
    public void onEarn(View view) {
        Intent intent = new Intent(TravelActivity.this, EarnActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The home button and the action-bar up item both go through onBackPressed, which only
     * finishes this activity.
     */
    public void onHome(View view) {
        onBackPressed();
    }

    public void onLearn(View view) {
        Intent intent = new Intent(TravelActivity.this, LearnActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d(tag, "onPause");

        if (bannerAd != null) {
            bannerAd.pause();
        }

        GameUtils.hideKeyboard(this);

        // Writes the player under the same key loadUser reads. A null user is stored as a fresh
        // default Player, so the key always gets a player's JSON; apply commits in the background
        // without blocking the pause.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (user != null) {
            editor.putString("SP_USER", new Gson().toJson(user));
        } else {
            editor.putString("SP_USER", new Gson().toJson(new Player(getString(R.string.text_name))));
        }
        editor.apply();

    }

    public void onPlane(View view) {
        Intent intent = new Intent(TravelActivity.this, PlaneActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");

        // Reloads from preferences on every resume, replacing the user read in onCreate with
        // whatever was last saved under SP_USER, including the copy written by onPause.
        loadUser();

        textName.setText(user.name);

        String hunger;
        String health;
        // Clamps hunger to 0..300 and writes the result back into user: 350 shows "300" and
        // becomes 300, -5 shows "0" and becomes 0, 120 stays 120. The clamped value is what
        // onPause later saves.
        if (user.hunger >= 300) {
            hunger = String.valueOf(300);
            user.hunger = 300;
        } else {
            if (user.hunger <= 0) {
                hunger = "0";
                user.hunger = 0;
            } else {
                hunger = String.valueOf(user.hunger);
            }
        }
        // Same 0..300 clamp for health, e.g. 410 becomes 300 both on screen and in user.
        if (user.health >= 300) {
            health = String.valueOf(300);
            user.health = 300;
        } else {
            if (user.health <= 0) {
                health = "0";
                user.health = 0;
            } else {
                health = String.valueOf(user.health);
            }
        }
        // Both texts use the clamped strings with 300 as the maximum, matching the clamp bounds
        // above.
        String hungerFraction = FractionFormatter.format(hunger, "/", 300);
        String formatHungerHealth = ProgressFormatter.setTextAndJoin(textHunger, hungerFraction, health, "/", 300);
        textHealth.setText(formatHungerHealth);
        // The bars get the clamped values, and onShowInfo reads these bar values back instead of
        // the user fields.
        progressHealth.setProgress(user.health);
        progressHunger.setProgress(user.hunger);

        String formatCash = GameUtils.formatCashPrefix(String.valueOf(user.cash));
        textCash.setText(formatCash);

        Objects.requireNonNull(user);

        // Resumes the banner paused in onPause before loadBannerAd looks up the view again and
        // requests a new ad.
        if (bannerAd != null) {
            bannerAd.resume();
        }

        loadBannerAd();
        loadInterstitialAd();

        // Logs a select-item event named after this class each time the screen comes to the front.
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventBundle);

    }

    public void onShop(View view) {
        Intent intent = new Intent(TravelActivity.this, ShopActivity.class);
        startActivity(intent);
        finish();
    }

    public void onShowInfo(View view) {
        // Converts each bar's progress with 100 and 300. The toast text puts "% " and a label
        // after each result and joins the health and hunger parts with ":".
        int health = ProgressUtils.scaledProgress(progressHealth, 100, 300);
        int hunger = ProgressUtils.scaledProgress(progressHunger, 100, 300);
        String text =
                health + "% " + this.getString(R.string.text_health_)
                        + ":" +
                        hunger + "% " + this.getString(R.string.text_hunger_);
        GameUtils.showInfoToast(TravelActivity.this, text);
    }

    public void onTravel(View view) {
        // Shows only an ad that finished loading and has not yet been shown; otherwise the tap
        // only logs an error.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.e(tag, "Interstitial Ad wasn't ready yet.");
        }
    }

    /**
     * Method for loading the AdMob Banner Ad, showing it when loaded and hiding it when it
     * fails to load.
     */
    public void loadBannerAd() {

        // Looks up the banner view on each call and stores it in the field that onPause, onResume
        // and onDestroy act on.
        bannerAd = findViewById(R.id.ad_view);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.e(tag, "AdMob Banner Ad Loaded");
                // The banner becomes visible once an ad arrives and is removed from layout on
                // failure, so a failed load leaves no empty space.
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), adError.getMessage(), tag);
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                // Each banner click is logged to analytics as a select-content event, the same
                // event type used for interstitial shows.
                eventBundle = new Bundle();
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }

            @Override
            public void onAdClosed() {
                Log.d(tag, "AdMob Banner Ad Closed");
            }

        });

    }

}
