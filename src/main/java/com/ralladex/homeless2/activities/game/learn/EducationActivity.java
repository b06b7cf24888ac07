/*
 * Shows the education screen: a list built from two string-array resources, with the player's
 * name, cash, health and hunger above it, plus a banner ad and an interstitial ad. The player is
 * stored as JSON under "SP_USER" in one shared-preferences file. loadUserData reads and clamps it
 * in onCreate and again in onResume, and onPause writes it back, so the same saved player passes
 * between screens that use that file. onCreate calls loadUserData before it fills any view,
 * because every view it fills reads from user. List clicks and taps on the health and hunger
 * panels go to listener objects that are given this activity.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;

import app.listeners.JsonParser;
import app.ui.ActivityItemClickListener;
import app.adapter.ItemAdapter;
import model.Player;
import pa.GameUtils;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import ui.handlers.ActivityClickListener;
import ui.home.listeners.HealthLongClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EducationActivity extends androidx.appcompat.app.AppCompatActivity {

    public ListView listView;
    public ItemAdapter adapter;
    public RelativeLayout healthLayout;
    public RelativeLayout hungerLayout;
    public TextView nameText;
    public TextView healthText;
    public TextView cashText;
    public TextView hungerText;
    public ProgressBar healthBar;
    public ProgressBar hungerBar;

    public AdView adView;
    public AdRequest adRequest;
    /**
     * Set only in onAdLoaded and cleared on a failed load, on show and on dismissal, so it is
     * non-null only while a loaded ad is waiting to be shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created inside loadInterstitialAd and attached to each ad as it finishes loading.
     */
    public FullScreenContentCallback interstitialCallback;

    /**
     * Shared by every analytics event below; each event builds a new Bundle before filling it.
     */
    public Bundle bundle;
    public FirebaseAnalytics analytics;
    /**
     * Replaced on each loadUserData call and serialized in onPause.
     */
    public Player user;
    /**
     * Filled from string-array resources in onCreate and passed together to the adapter.
     */
    public List<String> names, descriptions;

    /**
     * Evaluates to "EducationActivity" here, and serves as both the log tag and the analytics id
     * in onResume.
     */
    public final String tag = getClass().getSimpleName();

    // Interstitial Ad
    public void loadInterstitialAd() {

        // A fresh request is built for every load, including the reload that runs after a
        // dismissal.
        adRequest = new AdRequest(new AdRequest.Builder());

        // The load runs asynchronously with the ad unit id from resources, and its result arrives
        // in the callback below.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(tag, "Interstitial Ad Failed To Load: " + loadAdError.getMessage());
                        interstitialAd = null;
                        // The next load starts in onResume.
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.d(tag, "Interstitial Ad Loaded");
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(interstitialCallback);
                    }
                });

        // The load above has not finished yet; onAdLoaded hands this callback to the ad.
        interstitialCallback = new FullScreenContentCallback() {

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(tag, "Interstitial Ad Failed To Show: " + adError.getMessage());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Dismissed");
                // After a dismissal the spent ad is dropped and another load starts at once, so
                // every shown ad is followed by a new fetch.
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Shown");
                // A loaded interstitial can be shown only once, so the reference is dropped as
                // soon as it appears, and a SELECT_CONTENT event is recorded.
                interstitialAd = null;
                bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        };
    }

    // Load Player Data
    public void loadUserData() {

        // This is the same file and "SP_USER" key that onPause writes, and the same ones the
        // lodging screen uses.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        String userJson = sharedPref.getString("SP_USER", "");
        // An empty string means no player has been saved yet, so a new Player is built with the
        // default name from resources.
        if (!userJson.equals("")) {
            user = JsonParser.fromJson(userJson, Player.class);
        } else {
            user = new Player(getString(R.string.text_name));
        }

        sharedPref.getBoolean("SP_LOGGED_IN", false);
        // The bars hold 0 to 300, so hunger and health are clamped on every load, not only in onCreate.
        user.hunger = Math.max(0, Math.min(300, user.hunger));
        user.health = Math.max(0, Math.min(300, user.health));
    }

    // On User Interaction
    public void onBack(View view) {

        // Its View parameter matches the signature that a layout's onClick attribute requires, and
        // it routes to the same finish path as the system back button.
        onBackPressed();
    }

    // On Back Pressed
    @Override
    public void onBackPressed() {

        // Closes only this activity, which returns to whichever screen started it.
        finish();
    }

    // On Activity Created
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.e(tag, "onCreate");

        setContentView(R.layout.activity_education);

        // This must be set before any ad callback or onResume logs an event, because those calls
        // dereference analytics.
        analytics = FirebaseAnalytics.getInstance(this);

        // This comes before the view setup because the name, text and bar values below all read
        // from user.
        loadUserData();
        loadBannerAd();
        loadInterstitialAd();

        nameText = findViewById(R.id.text_name);
        nameText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        hungerText = findViewById(R.id.text_hunger);
        healthText = findViewById(R.id.text_health);
        cashText = findViewById(R.id.text_cash);
        healthLayout = findViewById(R.id.layout_health);
        hungerLayout = findViewById(R.id.layout_hunger);
        // The two panels share one listener class and differ only by the number passed in: 0 for
        // health and 1 for hunger.
        healthLayout.setOnClickListener(new ActivityClickListener(this, 0));
        hungerLayout.setOnClickListener(new ActivityClickListener(this, 1));

        healthBar = findViewById(R.id.pb_health);
        hungerBar = findViewById(R.id.pb_hunger);

        names = new ArrayList<>();
        descriptions = new ArrayList<>();
        // Arrays.asList returns a fixed-size list, so names and descriptions cannot grow after
        // this point.
        names = Arrays.asList(this.getResources().getStringArray(R.array.array_education_01));
        descriptions = Arrays.asList(this.getResources().getStringArray(R.array.array_education_01p));

        adapter = new ItemAdapter(EducationActivity.this, names, descriptions, 1);

        listView = findViewById(R.id.list_education);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ActivityItemClickListener(this));
        // Long clicks use a single shared listener instance instead of one per screen.
        listView.setOnItemLongClickListener(HealthLongClickListener.INSTANCE);

        Button homeButton = findViewById(R.id.button_back);
        homeButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        nameText.setText(user.name);

        // Hunger
        String hunger;
        // For example, a stored hunger of 450 is shown as "300" and set back to 300, -20 becomes
        // "0", and 120 stays "120".
        if (user.hunger >= 300) {
            hunger = String.valueOf(300);
            user.hunger = 300;
        } else if (user.hunger <= 0) {
            hunger = "0";
            user.hunger = 0;
        } else {
            hunger = String.valueOf(user.hunger);
        }

        // Health
        String health;
        if (user.health >= 300) {
            health = String.valueOf(300);
            user.health = 300;
        } else if (user.health <= 0) {
            health = "0";
            user.health = 0;
        } else {
            health = String.valueOf(user.health);
        }

        // Each label reads "value/300", such as "120/300", and the bars receive the same clamped
        // numbers.
        hungerText.setText(hunger + "/" + 300);
        healthText.setText(health + "/" + 300);
        healthBar.setProgress(user.health);
        hungerBar.setProgress(user.hunger);

        // The cash value is turned into its decimal string before GameUtils.formatCashPrefix
        // formats it for display.
        String c = String.valueOf(user.cash);
        String formattedCash = GameUtils.formatCashPrefix(c);
        cashText.setText(formattedCash);

        GameUtils.loadLanguages(getApplicationContext());

    }

    // On Destroy
    @Override
    public void onDestroy() {

        super.onDestroy();

        Log.d(tag, "onDestroy");

        // Releases the banner's resources together with the activity.
        if (adView != null) {
            adView.destroy();
        }
    }

    // On Menu Item Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow goes through onBackPressed and returns true to mark the item as handled,
        // while any other item goes to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();

                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    // On Activity Paused
    @Override
    public void onPause() {

        super.onPause();

        Log.d(tag, "onPause");

        if (adView != null) {
            adView.pause();
        }

        GameUtils.hideKeyboard(this);

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        String userInfo;
        if (user != null) {
            // If user is null, a default Player is written instead, so after a pause the key
            // always holds player JSON.
            userInfo = new Gson().toJson(user);
        } else {
            userInfo = new Gson().toJson(new Player(getString(R.string.text_name)));
        }

        editor.putString("SP_USER", userInfo);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen's loadUserData already sees this value.
        editor.apply();
    }

    // On Activity Resumed
    @Override
    public void onResume() {

        super.onResume();

        Log.d(tag, "onResume");

        // The player is reloaded here to pick up changes that another screen saved in its onPause.
        loadUserData();

        if (adView != null) {
            adView.resume();
        }

        // The banner and the interstitial are both requested again on every resume.
        loadBannerAd();
        loadInterstitialAd();

        // One SELECT_ITEM event per resume, with the class name as both the item id and the
        // content type.
        bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle);
    }

    // On Show Information
    public void onShowInfo(View view) {

        // Integer math on the bar values: a progress of 150 gives 150*100/300 = 50, and 299 gives
        // 99 because the remainder is dropped.
        int healthPercentage = healthBar.getProgress() * 100 / 300;
        int hungerPercentage = hungerBar.getProgress() * 100 / 300;

        String h = String.valueOf(healthPercentage);
        String s = String.valueOf(hungerPercentage);
        // Produces text such as "50% <health label>:40% <hunger label>" for the toast.
        String result = h + "% " + getString(R.string.text_health_) + ":" + s + "%" + " " + getString(R.string.text_hunger_);
        GameUtils.showInfoToast(this, result);
    }

    // AdMob Banner Ad
    public void loadBannerAd() {

        // The view is looked up again on every call, so each reload reuses the same banner view.
        adView = findViewById(R.id.ad_view);

        adView.loadAd(new AdRequest(new AdRequest.Builder()));

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(tag, "AdMob Banner Ad Failed To Load: " + loadAdError.getMessage());
                // GONE collapses the banner's space, and onAdLoaded makes it VISIBLE again after a
                // later successful load.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                Log.d(tag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdLoaded() {
                Log.e(tag, "AdMob Banner Ad Loaded");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                // Banner clicks are logged as SELECT_CONTENT with a fixed label.
                bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        });
    }
}
