/*
 * Shows a list of criminal skills with their prices, next to the player's name, cash, health and
 * hunger, and runs a banner ad and an interstitial ad. The player is a Player object stored as
 * JSON under SP_USER in the app's preference file. loadPlayer reads it in onCreate and again in
 * onResume, and onPause writes the current user back. Screens that use the same key, such as
 * DocumentsActivity, therefore pass the player between them. Taps on list items go to
 * ActivityItemClickListener, while the ad callbacks log to Firebase Analytics and set or clear the
 * interstitialAd field.
 */
package com.ralladex.homeless2.activities.game.learn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;

import app.adapter.ItemAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import androidx.appcompat.app.AppCompatActivity;
import ui.home.listeners.HealthLongClickListener;
import ui.handlers.ActivityClickListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.listeners.JsonParser;
import app.ui.ActivityItemClickListener;
import app.ui.listeners.LogUtil;
import model.Player;
import com.google.gson.Gson;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import text.FractionFormatter;
import pa.GameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CriminalSkillsActivity extends AppCompatActivity {

    /**
     * The simple class name serves as the log tag and also as the item_id and content_type of the
     * select_item event sent in onResume.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * user is replaced by a new object on every loadPlayer call, so code should read this field
     * each time rather than keep an earlier Player reference.
     */
    public FirebaseAnalytics firebaseAnalytics; public Player user; public Bundle bundle; public TextView textName, textCash, textHunger, textHealth; public RelativeLayout layoutHealth, layoutHunger; public ItemAdapter adapter; public ListView listView; public ProgressBar progressHealth, progressHunger;
    /**
     * interstitialAd is non-null only after a successful load and before the ad is shown or a load
     * fails, so any code that shows it has to check for null first.
     */
    public List<String> items, itemPrices; public AdRequest adRequest; public AdView adView; public InterstitialAd interstitialAd;
    public FullScreenContentCallback interstitialCallback;

    @Override public void onCreate(Bundle savedInstanceState) {
        // The player must be loaded before the views below are filled, because the name, cash and
        // bars all read user.
        super.onCreate(savedInstanceState); Log.e(tag, "onCreate"); setContentView(R.layout.activity_criminal_skills); firebaseAnalytics = FirebaseAnalytics.getInstance(this); loadPlayer();
        loadBannerAd(); loadInterstitialAd(); textName = findViewById(R.id.text_name); textName.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        textHunger = findViewById(R.id.text_hunger); textHealth = findViewById(R.id.text_health); textCash = findViewById(R.id.text_cash); layoutHealth = findViewById(R.id.layout_health);
        layoutHunger = findViewById(R.id.layout_hunger); layoutHealth.setOnClickListener(new ActivityClickListener(this, 0)); layoutHunger.setOnClickListener(new ActivityClickListener(this, 1));
        progressHealth = findViewById(R.id.pb_health); progressHunger = findViewById(R.id.pb_hunger); items = new ArrayList<>(); itemPrices = new ArrayList<>();
        // Skill names and their prices come from two string-array resources and are handed to the
        // adapter together; Arrays.asList gives fixed-size lists, so adding or removing entries
        // throws UnsupportedOperationException.
        items = Arrays.asList(getResources().getStringArray(R.array.array_criminal_skills_01)); itemPrices = Arrays.asList(getResources().getStringArray(R.array.array_criminal_skills_01p));
        adapter = new ItemAdapter(this, items, itemPrices, 1); listView = findViewById(R.id.list_skills); listView.setAdapter(adapter); listView.setOnItemClickListener(new ActivityItemClickListener(this));
        listView.setOnItemLongClickListener(HealthLongClickListener.INSTANCE); Button button_Back = findViewById(R.id.button_back);
        button_Back.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1)); String health = "0", hunger = "0"; textName.setText(user.name);
        // Each stat is clamped to 0..300 and turned into its display string in one pass. For
        // example, a hunger of 340 gives "300" and user.hunger 300, and -12 gives "0" and 0.
        if (user.hunger >= 300) { hunger = String.valueOf(300); user.hunger = 300; } else if (user.hunger <= 0) { hunger = "0"; user.hunger = 0; } else { hunger = String.valueOf(user.hunger); }
        if (user.health >= 300) { health = String.valueOf(300); user.health = 300; } else if (user.health <= 0) { health = "0"; user.health = 0; } else { health = String.valueOf(user.health); }
        // The hunger fraction with the 300 maximum goes to ProgressFormatter together with
        // textHunger and the health string, and the string it returns becomes the health label.
        String format = FractionFormatter.format(hunger, "/", 300); String strformat = ProgressFormatter.setTextAndJoin(textHunger, format, health, "/", 300); textHealth.setText(strformat);
        // The bars take the clamped ints directly, so they match the 0..300 range shown in the
        // text.
        progressHealth.setProgress(user.health); progressHunger.setProgress(user.hunger); String cash = GameUtils.formatCashPrefix(String.valueOf(user.cash)); textCash.setText(cash);
        GameUtils.loadCrimeSkills(getApplicationContext());
    }

    @Override public void onResume() {
        // The player is reloaded here because this screen or another one may have saved a newer
        // copy in onPause. The ads are then requested again.
        super.onResume(); Log.d(tag, "onResume"); loadPlayer(); if (adView != null) { adView.resume(); } loadBannerAd(); loadInterstitialAd(); bundle = new Bundle(); bundle.putString("item_id", tag);
        bundle.putString("content_type", tag); firebaseAnalytics.logEvent("select_item", bundle);
    }

    @Override public void onPause() {
        super.onPause(); Log.d(tag, "onPause"); if (adView != null) { adView.pause(); } GameUtils.hideKeyboard(this); SharedPreferences.Editor editor =
                getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
        // A null user is never saved as null JSON; a fresh Player with the default name is stored
        // instead.
        if (user != null) { editor.putString("SP_USER", new Gson().toJson(user)); } else { editor.putString("SP_USER", new Gson().toJson(new Player(getString(R.string.text_name)))); }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a loadPlayer that runs next already sees this player.
        editor.apply();
    }

    @Override public void onDestroy() { super.onDestroy(); Log.d(tag, "onDestroy"); if (adView != null) { adView.destroy(); } }

    public void loadBannerAd() {
        // Each call looks up the banner and sends a new request. The listener hides the banner
        // after a failed load and shows it again when a load succeeds.
        adView = findViewById(R.id.ad_view); AdRequest admobBannerRequest = new AdRequest(new AdRequest.Builder()); adView.loadAd(admobBannerRequest);
        adView.setAdListener(new AdListener() {
            @Override public void onAdClosed() { Log.d(tag, "AdMob Banner Ad Closed"); }
            @Override public void onAdFailedToLoad(LoadAdError loadAdError) { LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), loadAdError.getMessage(), tag); adView.setVisibility(View.GONE); }
            @Override public void onAdLoaded() { Log.e(tag, "AdMob Banner Ad Loaded"); adView.setVisibility(View.VISIBLE); }
            @Override public void onAdOpened() { Log.d(tag, "AdMob Banner Ad Opened"); }
            @Override public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                bundle = new Bundle(); bundle.putString("item_id", "AdMob Banner Ad Clicked"); bundle.putString("content_type", "AdMob Banner Ad Clicked");
                firebaseAnalytics.logEvent("select_content", bundle);
            }
        });
    }

    public void loadInterstitialAd() { // METHOD FOR INTERSTITIAL AD
        // The interstitial arrives asynchronously in the load callback below, which stores it in
        // interstitialAd or clears that field on failure.
        adRequest = new AdRequest(new AdRequest.Builder()); InterstitialAd.load(this,
                getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override public void onAdLoaded(InterstitialAd ad) { Log.d(tag, "Interstitial Ad Loaded");
                        // interstitialCallback is read when the load finishes, not when load is
                        // called, so it picks up the callback assigned just after this call.
                        interstitialAd = ad; ad.setFullScreenContentCallback(interstitialCallback); }
                    @Override public void onAdFailedToLoad(LoadAdError loadAdError) { LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "),
                            loadAdError.getMessage(), tag); interstitialAd = null; }
                });
        interstitialCallback = new FullScreenContentCallback() {
            @Override public void onAdShowedFullScreenContent() {
                // Clearing the field once the ad is on screen stops the same ad from being shown a
                // second time.
                Log.d(tag, "Interstitial Ad Shown"); interstitialAd = null; bundle = new Bundle(); bundle.putString("item_id", "Interstitial Ad Shown");
                bundle.putString("content_type", "Interstitial Ad Shown"); firebaseAnalytics.logEvent("select_content", bundle);
            }
            @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
            }
            @Override public void onAdDismissedFullScreenContent() {
                // Dismissal starts the next load, so a fresh interstitial can be ready for the
                // next show.
                Log.d(tag, "Interstitial Ad Dismissed"); interstitialAd = null; loadInterstitialAd();
            }
        };
    }

    public void loadPlayer() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE); String playerJson = prefs.getString("SP_USER", "");
        // When SP_USER is absent, getString returns the supplied default, and a new Player with
        // the default name is used instead.
        if (!playerJson.equals("")) { user = JsonParser.fromJson(playerJson, Player.class); } else { user = new Player(getString(R.string.text_name)); }
        prefs.getBoolean("SP_LOGGED_IN", false);
        // The bars hold 0 to 300, so hunger and health are clamped on every load, not only in onCreate.
        user.hunger = Math.max(0, Math.min(300, user.hunger));
        user.health = Math.max(0, Math.min(300, user.health));
    }

    /**
     * The toolbar's home button is handled exactly like Back, so both end in finish().
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) { if (item.getItemId() == android.R.id.home) { onBackPressed(); return true; } return super.onOptionsItemSelected(item); }
    @Override public void onBackPressed() { finish(); }

    /**
     * Takes a View so a layout click attribute can call it; it only forwards to onBackPressed.
     */
    public void onBack(View v) { onBackPressed(); }

    public void onShowInfo(View v) {
        // Each bar's current progress is scaled with 100 and the 300 maximum. If the two results
        // are 50 and 20, the toast reads "50% " plus the health label, then ":20% " plus the
        // hunger label.
        int calculatedValueHealth = ProgressUtils.scaledProgress(progressHealth, 100, 300); int calculatedValueHunger = ProgressUtils.scaledProgress(progressHunger, 100, 300);
        String message = calculatedValueHealth + "% " + getString(R.string.text_health_) + ":" + calculatedValueHunger + "% " + getString(R.string.text_hunger_);
        GameUtils.showInfoToast(this, message);
    }
}
