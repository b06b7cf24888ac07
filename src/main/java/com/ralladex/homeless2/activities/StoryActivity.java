/*
 * Shows the introduction story for the country stored in the player and leads on to HomeActivity.
 * onCreate restores the Player from SP_USER or builds a default one, then reads its country. It
 * uses that name to pick a title, a Glide-loaded image and a story text. A banner and an
 * interstitial ad are requested in onCreate and again on every resume; the interstitial is held in
 * a field, cleared once shown or dismissed, and reloaded after dismissal. onContinue starts
 * HomeActivity and finishes, and onPause saves the Player back into SP_USER.
 */
package com.ralladex.homeless2.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.HomeActivity;

import app.listeners.JsonParser;
import app.ui.listeners.ClickHandler;

import com.google.gson.Gson;

import model.Player;
import pa.GameUtils;

public class StoryActivity extends AppCompatActivity {

    public final String tag = this.getClass().getSimpleName();
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;

    /**
     * Found and loaded by loadBannerAd; paused, resumed and destroyed with the activity.
     */
    public AdView bannerAd;

    /**
     * Replaced by each loadInterstitialAd call with the request for the newest interstitial load.
     */
    public AdRequest adRequest;
    /**
     * Holds the latest loaded interstitial; it is null before a load finishes, after a failed
     * load, and once an ad has been shown or dismissed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built in loadInterstitialAd and attached to each interstitial when its load completes.
     */
    public FullScreenContentCallback interstitialCallback;

    public TextView titleText;
    public ImageView storyImage;
    public TextView storyText;

    /**
     * Country name read from the player in onCreate; onContinue writes it back into the player.
     */
    public String country;

    public Player player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");
        setContentView(R.layout.activity_story);

        // Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        // Initialize Shared Preferences
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // Check Stored Player Exists
        String playerJson = sharedPref.getString("SP_USER", "");

        // If A Stored Player Exists, Assign It To The Player Object
        player = !playerJson.equals("") ? JsonParser.fromJson(playerJson, Player.class) : new Player(getString(R.string.text_name));

        // Check Logged In Status
        sharedPref.getBoolean("SP_LOGGED_IN", false);

        // Initialize Banner & Interstitial Ads
        loadBannerAd();
        // Both ad loads are asynchronous, so their results reach the listeners after the views
        // below are set up.
        loadInterstitialAd();

        // Initialize UI Elements
        titleText = findViewById(R.id.text_story_title);
        storyImage = findViewById(R.id.image_story);
        storyText = findViewById(R.id.text_story);

        titleText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        storyImage.setClickable(true);
        // ClickHandler receives this activity; what a tap on the image does is decided there.
        storyImage.setOnClickListener(new ClickHandler(this));

        Button buttonContinue = findViewById(R.id.button_continue);
        buttonContinue.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        // If the country is null, the title is first set to empty text and the switch then throws
        // a NullPointerException, which the catch below logs.
        try {
            country = player.country;
            titleText.setText(country);

            // The cases match literal English names, so a country string that matches none of them
            // leaves the image and story text as the layout set them. Example: "Spain" loads
            // img_local_spain and the story_spain text.
            switch (country) {
                case "Barbados":
                    // Glide loads the drawable into the view asynchronously, tied to the
                    // application context rather than this activity's lifecycle.
                    Glide.with(getApplicationContext())
                            .load(R.drawable.img_local_barbados)
                            .into(storyImage);
                    storyText.setText(getString(R.string.story_barbados));
                    break;
                case "United Kingdom":
                    Glide.with(getApplicationContext())
                            .load(R.drawable.img_local_uk)
                            .into(storyImage);
                    storyText.setText(getString(R.string.story_uk));
                    break;
                case "Spain":
                    Glide.with(getApplicationContext())
                            .load(R.drawable.img_local_spain)
                            .into(storyImage);
                    storyText.setText(getString(R.string.story_spain));
                    break;
                case "United States":
                    Glide.with(getApplicationContext())
                            .load(R.drawable.img_local_usa)
                            .into(storyImage);
                    storyText.setText(getString(R.string.story_usa));
                    break;
                case "Brazil":
                    Glide.with(getApplicationContext())
                            .load(R.drawable.img_local_brazil)
                            .into(storyImage);
                    storyText.setText(getString(R.string.story_brazil));
                    break;
                case "France":
                    Glide.with(getApplicationContext())
                            .load(R.drawable.img_local_france)
                            .into(storyImage);
                    storyText.setText(getString(R.string.story_france));
                    break;
            }
        } catch (Exception e) {
            // Any failure here is only logged, and the screen stays with whatever was set before
            // it.
            Log.e(tag, e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");

        // Clean Up Ad View
        if (bannerAd != null) {
            // Frees the banner's resources when the activity goes away.
            bannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");

        // AdView onResume
        if (bannerAd != null) {
            bannerAd.resume();
        }

        // Attempt To Load Ad
        loadBannerAd();
        // Each resume requests a new interstitial, which replaces the held one when its load
        // completes.
        loadInterstitialAd();

        // Logs a SELECT_ITEM event naming this screen on every resume.
        analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, analyticsBundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");

        // Pause Ad view
        if (bannerAd != null) {
            bannerAd.pause();
        }

        // Hide Keyboard
        GameUtils.hideKeyboard(this);

        // Store Shared Preferences
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // The editor collects the SP_USER write; apply() updates memory at once and disk in the
        // background.
        SharedPreferences.Editor editor = sharedPref.edit();

        // Store Player
        if (player != null) {
            // Saved here so the Player, including its country, persists after onContinue finishes
            // this screen.
            editor.putString("SP_USER", new Gson().toJson(player));
        } else {
            editor.putString("SP_USER", new Gson().toJson(new Player(getString(R.string.text_name))));
        }

        // Apply Changes
        editor.apply();
    }

    /**
     * Copies the country back into the player, starts HomeActivity and finishes so back from there
     * does not return to the story. The save itself happens in the following onPause.
     */
    public void onContinue(View view) {
        player.country = country;

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow is handled like back; other items go to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen.
        finish();
    }

    /**
     * Looks up the banner, requests an ad, and installs a listener that shows the banner on load
     * and hides it on failure. It is called from onCreate and onResume, so the listener is
     * replaced on each call.
     */
    public void loadBannerAd() {
        // Attempt to load an ad
        bannerAd = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        bannerAd.loadAd(adRequest);

        // Listen for events
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Called when the user is about to return to the application after clicking on an ad.
                Log.d(tag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Called when an ad request failed.
                String error_message = error.getMessage();
                Log.d(tag, "AdMob Banner Ad Failed To Load: " + error_message);
                // GONE frees the banner's layout space when no ad can be shown.
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Called when an ad is received.
                Log.e(tag, "AdMob Banner Ad Loaded");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                // Called when an ad opens an overlay that covers the screen.
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                // Click events reuse the analyticsBundle field, replacing the screen bundle from
                // onResume.
                analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
            }
        });
    }

    /**
     * Starts an asynchronous interstitial load with the unit id from resources and then builds the
     * full-screen callback. interstitialCallback is assigned after load() returns, but onAdLoaded
     * reads it only when the load finishes, so the ad gets the callback current at that time.
     */
    public void loadInterstitialAd() {
        adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd o) {
                // You can now interact with the interstitial ad as normal.
                InterstitialAd ad = o;
                Log.d(tag, "Interstitial Ad Loaded");
                // Keeping the ad in a field is what makes it available once loading has finished.
                interstitialAd = ad;
                ad.setFullScreenContentCallback(interstitialCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Handle loading error.
                String error_message = error.getMessage();
                Log.d(tag, "Interstitial Ad Failed To Load: " + error_message);
                // A failed load also drops any earlier ad still held in the field.
                interstitialAd = null;
                // The next load starts in onResume.
            }
        });
        // The callbacks that the load callback above attaches to each loaded ad.
        interstitialCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d(tag, "Interstitial Ad Dismissed");
                // After dismissal the used ad is dropped and a new load starts at once, so another
                // interstitial can be ready without waiting for onResume.
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // Called when fullscreen content failed to show.
                String error_message = error.getMessage();
                // A failed show is only logged; the ad stays in the field.
                Log.d(tag, "Interstitial Ad Failed To Show: " + error_message);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Log.d(tag, "Interstitial Ad Shown");
                interstitialAd = null;

                // Shown interstitials are counted as SELECT_CONTENT events with their own label,
                // reusing the analyticsBundle field.
                analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
            }
        };
    }
}
