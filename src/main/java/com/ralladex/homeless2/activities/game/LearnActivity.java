/*
 * Shows the learn hub: the player's name, health, hunger and cash, links to the education,
 * documents and criminal-skills screens, a banner ad and an interstitial ad. Player state is
 * stored as JSON under "SP_USER" in the shared preferences file. loadPlayer reads it in onCreate
 * and again in onResume, onResume clamps and displays it, and onPause writes it back, so changes
 * saved by screens opened from here appear on return. The interstitial is requested on create and
 * on every resume, shown only when the learn tab is tapped again, and reloaded after it is
 * dismissed.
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.learn.CriminalSkillsActivity;
import com.ralladex.homeless2.activities.game.learn.DocumentsActivity;
import com.ralladex.homeless2.activities.game.learn.EducationActivity;

import app.listeners.JsonParser;
import app.ui.listeners.LogUtil;
import model.Player;
import text.FractionFormatter;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import ui.handlers.StatClickListener2;
import pa.GameUtils;

import java.util.Objects;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.gson.Gson;

public class LearnActivity extends androidx.appcompat.app.AppCompatActivity {

    // LOGGING
    public final String tag = this.getClass().getSimpleName();

    // ANALYTICS
    public FirebaseAnalytics analytics;
    /**
     * Reused by every analytics event; each logging site replaces it with a new Bundle before
     * filling it, so no keys carry over between events.
     */
    public Bundle eventBundle;

    // LAYOUTS
    public RelativeLayout healthLayout, hungerLayout;

    // TEXT VIEWS
    public TextView nameText, hungerText, healthText, cashText, educationText;

    // PROGRESS BARS
    public ProgressBar healthBar, hungerBar;

    // AD MODS
    public AdView bannerAd;
    /**
     * Holds a ready interstitial, or null when none has loaded yet, the last load failed, or the
     * last one was shown; onLearn checks it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Rebuilt by each loadInterstitialAd call and attached to each interstitial when its load
     * completes.
     */
    public FullScreenContentCallback interstitialCallback;
    public AdRequest adRequest;

    // PLAYER
    public Player player;

    @Override
    public void onBackPressed() {
        // Ends this screen; the lifecycle then runs onPause, which saves the player before the
        // screen goes away.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");
        setContentView(R.layout.activity_learn);

        // INITIALIZE FIREBASE ANALYTICS
        analytics = FirebaseAnalytics.getInstance(this);

        // INITIALIZE PLAYER DATA
        this.loadPlayer();

        // LOAD BANNER AD & INTERSTITIAL AD (AND SET CALLBACK LISTENERS)
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // onResume runs right after onCreate and calls both ad loaders again, so the first display
        // issues two requests for each ad.
        loadBannerAd();
        loadInterstitialAd();

        // ASSIGN IDS TO UI ELEMENTS
        ImageView profileImage = findViewById(R.id.image_profile);
        healthLayout = findViewById(R.id.layout_health);
        // StatClickListener2 gets index 0 for the health row and 1 for the hunger row; what each
        // index does is decided inside that listener.
        healthLayout.setOnClickListener(new StatClickListener2(this, 0));
        hungerLayout = findViewById(R.id.layout_hunger);
        hungerLayout.setOnClickListener(new StatClickListener2(this, 1));
        nameText = findViewById(R.id.text_name);
        nameText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));
        hungerText = findViewById(R.id.text_hunger);
        healthText = findViewById(R.id.text_health);
        cashText = findViewById(R.id.text_cash);
        educationText = findViewById(R.id.text_education);
        educationText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));
        // Removes every " •" occurrence from the education label on each onCreate, while the
        // criminal and documents labels keep the text they have in the layout.
        educationText.setText(educationText.getText().toString().replace(" \u2022", ""));
        TextView criminalText = findViewById(R.id.text_criminal);
        criminalText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));
        TextView documentsText = findViewById(R.id.text_documents);
        documentsText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));

        // onResume, which follows onCreate, sets the progress on these bars, and onShowInfo later
        // reads it back.
        healthBar = findViewById(R.id.pb_health);
        hungerBar = findViewById(R.id.pb_hunger);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.d(tag, "onDestroy");

        // CLEAN UP ADVIEW OBJECTS
        if (bannerAd != null) {
            // bannerAd is bound inside loadBannerAd, so it is non-null whenever onCreate has
            // finished.
            bannerAd.destroy();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        Log.d(tag, "onPause");

        // PAUSE BANNER AD
        if (bannerAd != null) {
            bannerAd.pause();
        }

        // HIDE KEYBOARD AND PERSIST PLAYER DATA
        GameUtils.hideKeyboard(this);
        // Saves under "SP_USER", the key that loadPlayer reads. apply updates the in-memory
        // preferences at once and writes to disk in the background, so the next screen's read
        // already sees the new value.
        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
        if (player != null) {
            editor.putString("SP_USER", new Gson().toJson(player));
        } else {
            // With no player held, a fresh Player with the default name is stored, so this save
            // always writes a non-empty JSON value.
            editor.putString("SP_USER", new Gson().toJson(new Player(this.getString(R.string.text_name))));
        }
        editor.apply();
    }

    @Override
    public void onResume() {

        super.onResume();
        Log.d(tag, "onResume");

        // LOAD PLAYER DATA
        this.loadPlayer();

        // SET TEXT ON UI ELEMENTS BASED ON VALUES FROM PLAYER OBJECT
        nameText.setText(player.name);
        String hungerValue, healthValue;
        // HANDLE IF FOR VALUES OUT OF BOUNDS
        if (player.hunger >= 300) {
            hungerValue = String.valueOf(300);
            player.hunger = 300;
        } else if (player.hunger <= 0) {
            hungerValue = "0";
            player.hunger = 0;
        } else {
            hungerValue = String.valueOf(player.hunger);
        }
        // Health uses the same 0..300 clamp; 300 is also the maximum used in the fraction text and
        // in onShowInfo's scaling.
        if (player.health >= 300) {
            healthValue = String.valueOf(300);
            player.health = 300;
        } else if (player.health <= 0) {
            healthValue = "0";
            player.health = 0;
        } else {
            healthValue = String.valueOf(player.health);
        }
        // SETS THE HUNGER TEXT AND RETURNS THE HEALTH TEXT
        healthText.setText(ProgressFormatter.setTextAndJoin(hungerText, FractionFormatter.format(hungerValue, "/", 300), healthValue, "/", 300));
        // The bars receive the clamped values, so the progress set here stays within 0..300.
        healthBar.setProgress(player.health);
        hungerBar.setProgress(player.hunger);

        // Cash is turned into a string before GameUtils adds its prefix.
        cashText.setText(GameUtils.formatCashPrefix(String.valueOf(player.cash)));
        Objects.requireNonNull(player);

        // RESUME AND LOAD BANNER AD
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // The banner is requested again on every resume, and each request replaces the listener.
        loadBannerAd();

        // LOAD INTERSTITIAL AD
        loadInterstitialAd();

        // SEND ANALYTICS DATA
        eventBundle = new Bundle();
        // tag is the simple class name, so each view of this screen is logged as a select-item
        // event that carries "LearnActivity".
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventBundle);
    }

    public void loadPlayer() {

        // LOAD EXISTING PLAYER DATA FROM SHARED PREFERENCES
        Context appContext = this.getApplicationContext();
        SharedPreferences preferences = appContext.getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // The empty default marks a missing key, so only a stored non-empty value is parsed.
        String jsonString = preferences.getString("SP_USER", "");
        // BUILD PLAYER FROM DATA
        if (!jsonString.equals("")) {
            // Reads back the JSON that onPause wrote with Gson into the same Player class.
            player = JsonParser.fromJson(jsonString, Player.class);
        } else {
            // On first run, a new Player is created with the default text_name string, the same
            // fallback that onPause saves.
            player = new Player(this.getString(R.string.text_name));
        }
        preferences.getBoolean("SP_LOGGED_IN", false);
    }

    // HANDLE THE ACTION BAR HOME BUTTON
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // android.R.id.home is the action bar's up button; it ends the screen the same way back
        // does.
        if (id == android.R.id.home) {

            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // HANDLE BOTTOM NAVIGATION ON CLICKS
    public void onEarn(View view) {

        // Switching bottom tabs starts the target and finishes this screen, so tab screens replace
        // each other instead of stacking.
        startActivity(new Intent(this, EarnActivity.class));
        this.finish();
    }

    public void onLearn(View view) {

        // DISPLAY ADVERT - CONDITION TRUE IF AD LOADED
        if (this.interstitialAd != null) {
            // Tapping the tab of the screen already shown only shows the interstitial, if one is
            // ready; the callbacks in loadInterstitialAd then clear the field and load the next
            // one.
            this.interstitialAd.show(this);
        } else {
            Log.e(tag, "Interstitial Ad wasn't ready yet.");
        }
    }

    public void onShop(View view) {

        startActivity(new Intent(this, ShopActivity.class));
        this.finish();
    }

    public void onTravel(View view) {

        startActivity(new Intent(this, TravelActivity.class));
        this.finish();
    }

    public void onHome(View view) {
        this.onBackPressed();
    }

    // HANDLE TOP NAVIGATION ON CLICKS
    public void onEducation(View view) {

        // Sub-screens start without finish, so back from them returns here and onResume reloads
        // the player.
        startActivity(new Intent(this, EducationActivity.class));
    }

    public void onDocuments(View view) {

        startActivity(new Intent(this, DocumentsActivity.class));
    }

    public void onCriminal(View view) {

        startActivity(new Intent(this, CriminalSkillsActivity.class));
    }

    public void onShowInfo(View view) {
        // Each bar's progress goes to ProgressUtils.scaledProgress with 100 and 300. The two
        // labelled results are joined with ":" into one toast.
        String percentHealth = ProgressUtils.scaledProgress(healthBar, 100, 300) + "% " + this.getString(R.string.text_health_);
        String percentHunger = ProgressUtils.scaledProgress(hungerBar, 100, 300) + "% " + this.getString(R.string.text_hunger_);

        GameUtils.showInfoToast(LearnActivity.this, percentHealth + ":" + percentHunger);
    }

    // LOAD BANNER AD - HANDLE CALLBACK OBJECT
    public void loadBannerAd() {

        // The ad view is bound on every call, so this method works even before onCreate binds the
        // other views.
        bannerAd = findViewById(R.id.ad_view);
        bannerAd.loadAd(new AdRequest(new AdRequest.Builder()));
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(tag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), adError.getMessage(), tag);
                // A failed load hides the banner so it takes no space; a later successful load
                // makes it visible again.
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.e(tag, "AdMob Banner Ad Loaded");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                eventBundle = new Bundle();
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }
        });
    }

    // LOAD INTERSTITIAL AD - HANDLE CALLBACK OBJECT
    public void loadInterstitialAd() {

        adRequest = new AdRequest(new AdRequest.Builder());
        // The result arrives later through the callback, and interstitialAd keeps its previous
        // value until then.
        InterstitialAd.load(
                this,
                this.getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.d(tag, "Interstitial Ad Loaded");
                        interstitialAd = ad;
                        // Attaches the callback held in interstitialCallback when the load
                        // completes, which is the one built at the end of the most recent
                        // loadInterstitialAd call.
                        ad.setFullScreenContentCallback(interstitialCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "), loadAdError.getMessage(), tag);
                        interstitialAd = null;
                        // The next load starts in onResume.
                    }
                });

        // SET HANDLER FOR EACH LOADED INTERSTITIAL
        interstitialCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(tag, "Interstitial Ad Shown");
                        // Cleared once shown, so a second tap on onLearn cannot show the same
                        // interstitial again.
                        interstitialAd = null;
                        // SEND ANALYTICS DATA
                        eventBundle = new Bundle();
                        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show leaves interstitialAd set, so the next tap on onLearn
                        // tries the same ad again.
                        LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(tag, "Interstitial Ad Dismissed");
                        interstitialAd = null;
                        // Dismissal starts the next load at once, so a new interstitial can be
                        // ready before the next tap.
                        loadInterstitialAd();
                    }
                };
    }
}
