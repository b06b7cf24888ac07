/*
 * Shows the shop hub: the player's name, health, hunger and cash, links to the lodging, transport,
 * tools and weapons screens, a banner ad and an interstitial ad. It also records an achievement in
 * preferences when a long list of GameUtils flags are all true at creation. Player state is read
 * as JSON from "SP_USER" by loadPlayer in onCreate and onResume, clamped and displayed in
 * onResume, and written back in onPause, so purchases saved by shop sub-screens show up on return.
 * The interstitial is requested on create and on each resume, shown when the shop tab is tapped
 * again, and reloaded after dismissal.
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

import androidx.appcompat.app.AppCompatActivity;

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
import com.ralladex.homeless2.activities.game.shop.LodgingActivity;
import com.ralladex.homeless2.activities.game.shop.ToolsActivity;
import com.ralladex.homeless2.activities.game.shop.TransportActivity;
import com.ralladex.homeless2.activities.game.shop.WeaponsActivity;

import app.listeners.JsonParser;
import app.ui.listeners.LogUtil;
import model.Player;
import text.FractionFormatter;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import ui.handlers.ShopStatClickListener;
import pa.GameUtils;

import java.util.Objects;

import com.google.gson.Gson;

public class ShopActivity extends AppCompatActivity {

    // LOGGING
    public final String tag = this.getClass().getSimpleName();

    // ANALYTICS
    public FirebaseAnalytics analytics;
    /**
     * Shared by all analytics events; each logging site puts a fresh Bundle here before adding
     * keys.
     */
    public Bundle eventBundle;

    // LAYOUTS
    public RelativeLayout healthLayout, hungerLayout;

    // TEXT VIEWS
    public TextView nameText, hungerText, healthText, cashText, lodgingText, transportText;

    // PROGRESS BARS
    public ProgressBar healthBar, hungerBar;

    // AD MOBS
    public AdView bannerAd;
    /**
     * Null until an interstitial loads, and null again after a failed load or once the loaded ad
     * has been shown; onShop shows it only when set.
     */
    public InterstitialAd interstitialAd;
    /**
     * Replaced on each loadInterstitialAd call; every interstitial that finishes loading gets the
     * current instance.
     */
    public FullScreenContentCallback interstitialCallback;
    public AdRequest adRequest;

    // PLAYER
    public Player player;

    @Override
    public void onBackPressed() {
        // Finishing here still runs onPause, so the player is saved on the way out.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");
        setContentView(R.layout.activity_shop);

        // INITIALIZE FIREBASE ANALYTICS
        analytics = FirebaseAnalytics.getInstance(this);

        // INITIALIZE PLAYER DATA
        this.loadPlayer();

        // LOAD BANNER AD AND INTERSTITIAL AD (AND SET CALLBACK LISTENERS)
        loadBannerAd();
        // Both ad loaders run again in onResume, which follows onCreate, so the first display
        // sends two requests per ad.
        loadInterstitialAd();

        // SAVE ACHIEVEMENT TO SHARED PREFERENCES
        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
        // Sets SP_ACHIEVEMENT_12 only when playTime is positive and every GameUtils flag listed is
        // true at the moment onCreate runs. If any term is false nothing is written, and this code
        // never clears the stored flag. For example, with playTime 0 the && chain stops at the
        // first term and no flag is read. Flags that change while this screen is open count only
        // when it is created again.
        if (player.playTime > 0
                && GameUtils.bible
                && GameUtils.sponge
                && GameUtils.bucket
                && GameUtils.internet
                && GameUtils.scale
                && GameUtils.hammer
                && GameUtils.ladder
                && GameUtils.printer
                && GameUtils.smartphone
                && GameUtils.laptop
                && GameUtils.fridge
                && GameUtils.forklift
                && GameUtils.barefoot
                && GameUtils.shoes
                && GameUtils.bicycle
                && GameUtils.motorcycle
                && GameUtils.car
                && GameUtils.van
                && GameUtils.truck
                && GameUtils.townCar
                && GameUtils.boat
                && GameUtils.helicopter
                && GameUtils.cardboardBox
                && GameUtils.basement
                && GameUtils.apartment
                && GameUtils.studio
                && GameUtils.house
                && GameUtils.apt
                && GameUtils.home
                && GameUtils.condo
                && GameUtils.mansion
                && GameUtils.knife
                && GameUtils.stunGun
                && GameUtils.club
                && GameUtils.sword
                && GameUtils.pistol
                && GameUtils.shotgun
                && GameUtils.grenades
                && GameUtils.ak12
                && GameUtils.ar15
                && GameUtils.dragunov
                && GameUtils.cal50
                && GameUtils.nikeMissile
                && GameUtils.tridentMissile) {
            // Written to the same preferences file as SP_USER, so the achievement persists
            // alongside the player data.
            editor.putBoolean("SP_ACHIEVEMENT_12", true);
        }
        // apply runs whether or not the achievement was put; with nothing put it commits no
        // change.
        editor.apply();

        // ASSIGN IDS TO UI ELEMENTS
        ImageView profileImage = findViewById(R.id.image_profile);
        healthLayout = findViewById(R.id.layout_health);
        // ShopStatClickListener receives index 0 for the health row and 1 for the hunger row; the
        // action for each index is chosen inside that listener.
        healthLayout.setOnClickListener(new ShopStatClickListener(this, 0));
        hungerLayout = findViewById(R.id.layout_hunger);
        hungerLayout.setOnClickListener(new ShopStatClickListener(this, 1));
        nameText = findViewById(R.id.text_name);
        nameText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));
        hungerText = findViewById(R.id.text_hunger);
        healthText = findViewById(R.id.text_health);
        cashText = findViewById(R.id.text_cash);
        lodgingText = findViewById(R.id.text_lodging);
        lodgingText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));
        // Strips every " •" occurrence from the lodging label, and the next step does the same for
        // transport; the tools and weapons labels keep their layout text.
        lodgingText.setText(lodgingText.getText().toString().replace(" \u2022", ""));
        transportText = findViewById(R.id.text_transport);
        transportText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));
        transportText.setText(transportText.getText().toString().replace(" \u2022", ""));
        TextView toolsText = findViewById(R.id.text_tools);
        toolsText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));
        TextView weaponsText = findViewById(R.id.text_flight);
        weaponsText.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));

        healthBar = findViewById(R.id.pb_health);
        // Progress is set on these bars in onResume and read back by onShowInfo.
        hungerBar = findViewById(R.id.pb_hunger);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.d(tag, "onDestroy");

        // CLEAN UP ADVIEW OBJECTS
        if (bannerAd != null) {
            // loadBannerAd binds bannerAd, so it is non-null once onCreate has completed.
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
        // Stores the player under "SP_USER" for loadPlayer in this and other screens. apply
        // changes the in-memory preferences immediately and writes to disk in the background.
        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
        if (player != null) {
            editor.putString("SP_USER", new Gson().toJson(player));
        } else {
            // With no player held, a new default-named Player is saved, so this write always
            // produces non-empty JSON.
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
        // Health uses the same 0..300 bound, matching the 300 passed to the fraction text and to
        // onShowInfo.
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
        // Bars get the already clamped values, so their progress never leaves 0..300 here.
        healthBar.setProgress(player.health);
        hungerBar.setProgress(player.hunger);

        // player.cash is converted to a string first, and GameUtils adds the currency prefix.
        cashText.setText(GameUtils.formatCashPrefix(String.valueOf(player.cash)));
        Objects.requireNonNull(player);

        // LOAD BANNER AD
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // Each resume sends a new banner request with a fresh listener.
        loadBannerAd();

        // LOAD INTERSTITIAL AD
        loadInterstitialAd();

        // SEND ANALYTICS DATA
        eventBundle = new Bundle();
        // tag is "ShopActivity", the simple class name, so every resume logs a select-item event
        // that names this screen.
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventBundle);
    }

    public void loadPlayer() {

        // LOAD EXISTING PLAYER DATA FROM SHARED PREFERENCES
        Context appContext = this.getApplicationContext();
        SharedPreferences preferences = appContext.getSharedPreferences(this.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // An empty default means nothing has been saved yet; any other value is treated as Player
        // JSON.
        String jsonString = preferences.getString("SP_USER", "");
        // BUILD PLAYER FROM DATA
        if (!jsonString.equals("")) {
            // Parses the JSON that onPause produced with Gson back into a Player.
            player = JsonParser.fromJson(jsonString, Player.class);
        } else {
            // Without saved data, a Player with the default text_name is created, the same
            // fallback onPause writes.
            player = new Player(this.getString(R.string.text_name));
        }
        preferences.getBoolean("SP_LOGGED_IN", false);
    }

    // HANDLE THE ACTION BAR HOME BUTTON
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The action bar's up button ends this screen just like back.
        if (id == android.R.id.home) {

            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // HANDLE BOTTOM NAVIGATION ON CLICKS
    public void onEarn(View view) {

        // Moving to another bottom tab starts it and finishes this screen, so tab screens do not
        // pile up on the back stack.
        startActivity(new Intent(this, EarnActivity.class));
        this.finish();
    }

    public void onLearn(View view) {

        // The learn tab goes to LearnActivity, which in turn finishes itself when the shop tab is
        // chosen there.
        startActivity(new Intent(this, LearnActivity.class));
        this.finish();
    }

    public void onShop(View view) {

        // DISPLAY ADVERT - CONDITION TRUE IF AD LOADED
        if (interstitialAd != null) {
            // Re-tapping the shop tab, the screen already shown, only shows a ready interstitial;
            // the callbacks clear the field once shown and load a new one after dismissal.
            interstitialAd.show(this);
        } else {
            Log.e(tag, "Interstitial Ad wasn't ready yet.");
        }
    }

    public void onTravel(View view) {

        startActivity(new Intent(this, TravelActivity.class));
        this.finish();
    }

    public void onHome(View view) {
        this.onBackPressed();
    }

    // HANDLE TOP NAVIGATION ON CLICKS
    public void onLodging(View view) {

        // Shop sub-screens open without finishing this one, so back returns here and onResume
        // refreshes the player.
        startActivity(new Intent(this, LodgingActivity.class));
    }

    public void onTransport(View view) {

        startActivity(new Intent(this, TransportActivity.class));
    }

    public void onTools(View view) {

        startActivity(new Intent(this, ToolsActivity.class));
    }

    public void onWeapons(View view) {

        startActivity(new Intent(this, WeaponsActivity.class));
    }

    public void onShowInfo(View view) {
        // Each bar's progress is passed to ProgressUtils.scaledProgress with 100 and 300. Both
        // labelled results are joined with ":" and shown in one toast.
        String percentHealth = ProgressUtils.scaledProgress(healthBar, 100, 300) + "% " + this.getString(R.string.text_health_);
        String percentHunger = ProgressUtils.scaledProgress(hungerBar, 100, 300) + "% " + this.getString(R.string.text_hunger_);

        GameUtils.showInfoToast(ShopActivity.this, percentHealth + ":" + percentHunger);
    }

    // LOAD BANNER AD - HANDLE CALLBACK OBJECT
    public void loadBannerAd() {

        // Binding the ad view inside this method lets onCreate call it before the rest of the
        // views are bound.
        bannerAd = findViewById(R.id.ad_view);
        // Each call sends a new request and then installs a new listener for its results.
        bannerAd.loadAd(new AdRequest(new AdRequest.Builder()));
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(tag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), adError.getMessage(), tag);
                // On failure the banner is set to GONE so it leaves no gap; a later successful
                // load sets it back to VISIBLE.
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
                // Banner clicks are logged as select-content events, separate from the select-item
                // event logged for the screen view.
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }
        });
    }

    // LOAD INTERSTITIAL AD - HANDLE CALLBACK OBJECT
    public void loadInterstitialAd() {

        adRequest = new AdRequest(new AdRequest.Builder());
        // The outcome is delivered later to the callback, and interstitialAd keeps its earlier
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
                        // Uses whatever interstitialCallback holds when the load finishes, which
                        // is the instance built at the end of the latest loadInterstitialAd call.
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
                        // Clearing on show stops onShop from showing the same ad a second time.
                        interstitialAd = null;
                        // SEND ANALYTICS DATA
                        eventBundle = new Bundle();
                        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show keeps interstitialAd, so the next tap on the shop tab
                        // tries the same ad again.
                        LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(tag, "Interstitial Ad Dismissed");
                        interstitialAd = null;
                        // Loading again on dismissal lets the next interstitial be ready for the
                        // following tap without waiting for onResume.
                        loadInterstitialAd();
                    }
                };
    }
}
