/*
 * Shows the health screen's list of items, read from two resource arrays paired by position,
 * together with the player's name, cash, hunger and health as text and bars. The player is read
 * from the SP_USER preference on create and on each resume and written back on each pause, so
 * state passes to and from the other screens through that one key. A banner ad and an interstitial
 * ad are requested on create and again on each resume. The interstitial handle is cleared once the
 * ad is shown, and a new one is loaded after it is dismissed.
 */
package com.ralladex.homeless2.activities.game.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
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
import com.google.gson.Gson;

import com.ralladex.homeless2.R;

import app.adapter.ItemAdapter;
import app.listeners.JsonParser;
import app.ui.ActivityItemClickListener;
import app.ui.listeners.LogUtil;
import model.Player;
import pa.GameUtils;
import ui.home.listeners.HealthClickListener;
import ui.home.listeners.HealthLongClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * The health screen: each row costs cash and a day, raises health and lowers hunger
 * (ActivityItemClickListener kind 2).
 */
public class HealthActivity extends AppCompatActivity {

    /**
     * The class name, used as the log tag and as the analytics item id and content type.
     */
    public final String tag = getClass().getSimpleName();

    public FirebaseAnalytics analytics;
    /**
     * Replaced with a new Bundle for each analytics event; onResume and the ad callbacks all write
     * this field.
     */
    public Bundle eventParams;

    /**
     * Set only by loadUser, which leaves hunger and health within 0..300.
     */
    public Player user;

    /**
     * The loaded interstitial ready to show, or null when none has loaded, loading failed, or it
     * has been shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned in loadInterstitialAd and attached to each ad as it loads.
     */
    public FullScreenContentCallback interstitialCallback;
    public AdView bannerAd;
    public AdRequest adRequest;

    public ListView listView;
    public ItemAdapter adapter;

    public TextView nameText, cashText, hungerText, healthText;
    public ProgressBar hungerBar, healthBar;
    public RelativeLayout hungerLayout, healthLayout;

    public List<String> titles;
    public List<String> descriptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(tag, "onCreate");

        setContentView(R.layout.activity_health);

        analytics = FirebaseAnalytics.getInstance(this);
        // Must come before the views are filled below, since they read user.
        loadUser();
        loadBannerAd();
        // Starts the first interstitial load; later loads follow on resume and after each
        // dismissal.
        loadInterstitialAd();

        nameText = findViewById(R.id.text_name);
        nameText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), Typeface.BOLD));

        cashText = findViewById(R.id.text_cash);
        hungerText = findViewById(R.id.text_hunger);
        healthText = findViewById(R.id.text_health);

        healthLayout = findViewById(R.id.layout_health);
        hungerLayout = findViewById(R.id.layout_hunger);

        // Health (0) shows its percentage here, hunger (1) opens the hunger screen.
        healthLayout.setOnClickListener(new HealthClickListener(this, 0));
        hungerLayout.setOnClickListener(new HealthClickListener(this, 1));

        healthBar = findViewById(R.id.pb_health);
        hungerBar = findViewById(R.id.pb_hunger);

        // Names and prices are paired by position.
        titles = Arrays.asList(getResources().getStringArray(R.array.array_health_01));
        descriptions = Arrays.asList(getResources().getStringArray(R.array.array_health_01p));

        adapter = new ItemAdapter(this, titles, descriptions, 0);
        listView = findViewById(R.id.list_items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ActivityItemClickListener(this));
        // Long presses on rows go to a shared single listener instance.
        listView.setOnItemLongClickListener(HealthLongClickListener.INSTANCE);

        // user is not null here, as loadUser always assigns it.
        nameText.setText(user.name);

        // Clamp hunger and health to the 0..300 range
        if (user.hunger >= 300) {
            user.hunger = 300;
        } else if (user.hunger <= 0) {
            user.hunger = 0;
        }

        if (user.health >= 300) {
            user.health = 300;
        } else if (user.health <= 0) {
            user.health = 0;
        }

        // Shown as in "120/300"; the bars take the raw values.
        hungerText.setText(user.hunger + "/" + 300);
        healthText.setText(user.health + "/" + 300);

        healthBar.setProgress(user.health);
        hungerBar.setProgress(user.hunger);

        cashText.setText(GameUtils.formatCashPrefix(String.valueOf(user.cash)));
    }

    public void loadUser() {
        SharedPreferences sharedPref = getApplicationContext()
                .getSharedPreferences(
                        getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        String json = sharedPref.getString("SP_USER", "");

        // An empty string, the default for a missing key, means no saved player yet.
        if (!json.equals("")) {
            user = JsonParser.fromJson(json, Player.class);
        } else {
            user = new Player(getString(R.string.text_name));
        }
        // The bars hold 0 to 300, so hunger and health are clamped on every load, not only in onCreate.
        user.hunger = Math.max(0, Math.min(300, user.hunger));
        // For example, a health of 350 becomes 300 and -4 becomes 0.
        user.health = Math.max(0, Math.min(300, user.health));
    }

    public void saveUser() {
        // Hides the keyboard before each save, including the one made on pause.
        GameUtils.hideKeyboard(this);
        SharedPreferences sharedPref = getApplicationContext()
                .getSharedPreferences(
                        getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // With no player loaded, a default player is saved, so the "SP_USER" key always holds a
        // value after a save.
        editor.putString("SP_USER", user != null ?
                new Gson().toJson(user) :
                new Gson().toJson(new Player(getString(R.string.text_name))));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen's load reads the new value.
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // Finishes the screen, returning to the one below it.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");

        // Releases the banner with the screen.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");

        if (bannerAd != null) {
            bannerAd.pause();
        }

        // Saving on each pause keeps SP_USER current before another screen reads it.
        saveUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");

        // The player is read back from preferences on every resume; onPause saved it first.
        loadUser();

        if (bannerAd != null) {
            bannerAd.resume();
        }

        // Each resume sends new ad requests, replacing the banner listener and the interstitial
        // callback.
        loadBannerAd();
        loadInterstitialAd();
        eventParams = new Bundle();
        eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        // Logged as SELECT_ITEM, with the class name as both item id and content type.
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventParams);
    }

    public void loadInterstitialAd() {
        adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d(tag, "Interstitial Ad Loaded");
                interstitialAd = ad;
                // The field is read when the ad arrives, not when the load starts, so the callback
                // assigned below is the one attached.
                ad.setFullScreenContentCallback(interstitialCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "), loadAdError.getMessage(), tag);
                // Clearing the handle means no stale ad is kept after a failed load.
                interstitialAd = null;
            }
        });
        // The content callback each loaded ad gets in onAdLoaded.
        interstitialCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Shown");
                // Cleared so the same ad is not shown twice.
                interstitialAd = null;
                eventParams = new Bundle();
                eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Dismissed");
                interstitialAd = null;
                // Loads the next ad, which also builds a new content callback.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // interstitialAd is left as it is when showing fails.
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
            }
        };
    }

    public void loadBannerAd() {
        bannerAd = findViewById(R.id.ad_view);
        bannerAd.loadAd(new AdRequest.Builder().build());

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(tag, "AdMob Banner Ad Loaded");
                // Shown only once an ad loads; onAdFailedToLoad hides it.
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                eventParams = new Bundle();
                eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), loadAdError.getMessage(), tag);
                // Hidden on failure so no empty banner space stays.
                bannerAd.setVisibility(View.GONE);
            }
        });
    }

}
