/*
 * Runs the job screen: a list of jobs from two resource arrays paired by position, with applyJob
 * working a job by title, paying cash and costing hunger and health. The player is read from the
 * SP_USER preference as JSON on create and on each resume, and written back on each pause and
 * after each job, so every screen shares that one stored state. onCreate clamps hunger and health
 * into 0..300 and draws the name, cash, both stat texts and both bars; applyJob redraws them after
 * a job and ends the screen with a fresh player once health or hunger reaches zero. A banner ad is
 * requested on create and again on each resume.
 */
package com.ralladex.homeless2.activities.game.earn;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ralladex.homeless2.R;

import app.adapter.ItemAdapter;
import app.listeners.JsonParser;
import app.ui.ActivityItemClickListener;
import app.ui.CashFormatter;
import app.ui.listeners.LogUtil;

import pa.GameUtils;

import model.Player;

import text.FractionFormatter;

import ui.handlers.ActivityClickListener;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import ui.home.listeners.HealthLongClickListener;

import java.util.Arrays;
import java.util.List;

public class JobsActivity extends AppCompatActivity {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Variables
    ////////////////////////////////////////////////////////////////////////////////////////////////

    // Tag for log messages
    public final String logTag = this.getClass().getSimpleName();

    /**
     * Set in onCreate before any event is logged; onResume and the banner's click handler both use
     * it.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Replaced with a new Bundle for each analytics event; onResume and the banner click handler
     * both write this same field.
     */
    public Bundle params;

    public TextView
            textName, textCash, textHealth, textHunger;

    public ProgressBar
            healthBar, hungerBar;

    /**
     * Fixed-size lists backed by the resource arrays, so they cannot be added to or removed from.
     */
    public List<String>
            jobNames, jobDetails;

    public ItemAdapter jobAdapter;

    public ListView listJobs;

    public AdView adView;

    /**
     * Null only until loadPlayerState first runs; applyJob replaces it with a default player after
     * a death.
     */
    public Player player;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // SYSTEM METHODS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(this.logTag, "onCreate");

        // Set initial layout
        setContentView(R.layout.activity_jobs);

        // Instantiate Firebase
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Load player state in game
        this.loadPlayerState();

        // Requested before the views are looked up; loadBannerAd finds its own view, so it does
        // not depend on them.
        this.loadBannerAd();

        this.textName = findViewById(R.id.text_name);
        this.textName.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), Typeface.BOLD));
        this.textCash = findViewById(R.id.text_cash);
        this.textHealth = findViewById(R.id.text_health);
        this.textHunger = findViewById(R.id.text_hunger);

        // Set the layout elements on-click listeners
        RelativeLayout layoutHealth = findViewById(R.id.layout_health);
        RelativeLayout layoutHunger = findViewById(R.id.layout_hunger);
        // Both stat panels use one listener class, told apart by 0 for health and 1 for hunger.
        layoutHealth.setOnClickListener(new ActivityClickListener(JobsActivity.this, 0));
        layoutHunger.setOnClickListener(new ActivityClickListener(JobsActivity.this, 1));

        this.healthBar = findViewById(R.id.pb_health);
        this.hungerBar = findViewById(R.id.pb_hunger);

        // Populate the job lists: each name has its pay at the same index
        this.jobNames = Arrays.asList(this.getResources().getStringArray(R.array.array_jobs_01));
        this.jobDetails = Arrays.asList(this.getResources().getStringArray(R.array.array_jobs_01p));

        this.jobAdapter = new ItemAdapter(this, this.jobNames, this.jobDetails, 0);

        this.listJobs = findViewById(R.id.list_jobs);
        this.listJobs.setAdapter(this.jobAdapter);

        // A row tap works the job; a long press is consumed so it never works one by accident
        this.listJobs.setOnItemClickListener(new ActivityItemClickListener(JobsActivity.this));
        this.listJobs.setOnItemLongClickListener(HealthLongClickListener.INSTANCE);

        Button buttonBack = this.findViewById(R.id.button_back);
        buttonBack.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), Typeface.BOLD));

        // The player was set by loadPlayerState above, so it is not null here.
        this.textName.setText(this.player.name);

        // Clamp hunger and health into 0..300, as the other screens do
        this.player.hunger = Math.max(0, Math.min(300, this.player.hunger));
        // For example, a stored hunger of 320 becomes 300 and a health of -5 becomes 0.
        this.player.health = Math.max(0, Math.min(300, this.player.health));

        String hungerText = FractionFormatter.format(this.player.hunger, "/", 300);
        // The hunger text reads as in "120/300"; the string returned here is shown as the health
        // text.
        String health = ProgressFormatter.setTextAndJoin(this.textHunger, hungerText, String.valueOf(this.player.health), "/", 300);
        this.textHealth.setText(health);

        this.healthBar.setProgress(this.player.health);
        this.hungerBar.setProgress(this.player.hunger);

        CashFormatter.display(this.player.cash, this.textCash);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(this.logTag, "onDestroy");
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(this.logTag, "onPause");
        if (this.adView != null) {
            this.adView.pause();
        }
        // Saving on every pause keeps SP_USER current whenever another screen opens or the app
        // goes to the background.
        this.savePlayerState();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(this.logTag, "onResume");
        // Re-reads the player so changes saved by other screens are picked up.
        this.loadPlayerState();

        if (this.adView != null) {
            this.adView.resume();
        }

        // A fresh ad request on each resume; the listener is set again with it.
        this.loadBannerAd();

        // Log analytics event
        this.params = new Bundle();
        // The screen's class name serves as both item id and content type of the event.
        this.params.putString(FirebaseAnalytics.Param.ITEM_ID, this.logTag);
        this.params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.logTag);
        this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, this.params);
    }

    @Override
    public void onBackPressed() {
        // Finishes the screen, returning to the one below it.
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CUSTOM METHODS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    // Load the player stored in Shared Preferences
    public void loadPlayerState() {
        SharedPreferences sharedPref =
                this.getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);

        String savedPlayerData = sharedPref.getString("SP_USER", "");

        // An empty string, the default for a missing key, means no saved player yet, so a new one
        // with the default name is made. No clamping happens here; onCreate does it.
        if (!savedPlayerData.equals("")) {
            this.player = JsonParser.fromJson(savedPlayerData, Player.class);
        } else {
            this.player = new Player(this.getString(R.string.text_name));
        }
    }

    /**
     * Works one job by title. A job has no requirements: it always pays the shown amount ("$" and
     * spaces stripped) and costs the same amount of hunger and health, as a criminal job's
     * success does.
     */
    public void applyJob(String pay, String title) {
        // Strip the currency symbol and spaces from the pay
        pay = pay.replace("$", "");
        // So "$ 25" becomes "25"; any other non-digit left over, such as a comma, makes
        // Long.parseLong throw NumberFormatException.
        pay = pay.replace(" ", "");

        // Example: cash 100 and pay "$ 25" give 125. All changes are worked on locals and copied
        // to the player only after the views are drawn.
        long cash = this.player.cash + Long.parseLong(pay);
        int jobCount = this.player.jobCount + 1;
        int hunger = this.player.hunger;
        int health = this.player.health;

        // Each listed title costs the same amount of hunger and health, from 2 up to 12. A title
        // not listed still pays and counts as a job but costs no hunger or health. Matching is
        // exact and case-sensitive.
        switch (title) {
            case "Beg for change": {
                hunger -= 2;
                health -= 2;
                break;
            }
            case "Collect cans": {
                hunger -= 4;
                health -= 4;
                break;
            }
            case "Wash windshields": {
                hunger -= 6;
                health -= 6;
                break;
            }
            case "Hand out flyers": {
                hunger -= 8;
                health -= 8;
                break;
            }
            case "Deliver newspapers": {
                hunger -= 10;
                health -= 10;
                break;
            }
            case "Wash dishes": {
                hunger -= 12;
                health -= 12;
                break;
            }
        }

        // No clamping here, so a value at or below zero reaches the death check below as it is.
        this.textHunger.setText(FractionFormatter.format(hunger, "/", 300));
        this.textHealth.setText(FractionFormatter.format(health, "/", 300));
        CashFormatter.display(cash, this.textCash);
        this.healthBar.setProgress(health);
        this.hungerBar.setProgress(hunger);

        this.player.health = health;
        this.player.hunger = hunger;
        this.player.jobCount = jobCount;
        this.player.cash = cash;

        // If the player reached zero health or hunger, they are dead
        if (health <= 0) {
            // Health is checked first, so when both reach zero the health death message is shown.
            // Example: health 5 after "Wash windshields" (-6) is -1, a death. The default player
            // set here is what the save at the end writes to SP_USER.
            this.player = new Player(this.getString(R.string.text_name));
            GameUtils.showDeathScreen(this.getApplicationContext(), this.getString(R.string.death_health));
            this.finish();
        } else if (hunger <= 0) {
            this.player = new Player(this.getString(R.string.text_name));
            GameUtils.showDeathScreen(this.getApplicationContext(), this.getString(R.string.death_hunger));
            this.finish();
        }

        // Achievement flags are only ever set to true here, never cleared, and all are written in
        // one apply.
        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences(
                this.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();

        // The cash achievements, as a criminal job unlocks them
        if (this.player.cash >= 1000 || this.player.bank >= 1000) {
            // Thresholds are inclusive and checked separately, so cash of 15000 sets both 05 and
            // 07 in one job.
            editor.putBoolean("SP_ACHIEVEMENT_05", true);
        }

        if (this.player.cash >= 10000 || this.player.bank >= 10000) {
            editor.putBoolean("SP_ACHIEVEMENT_07", true);
        }

        if (this.player.cash >= 100000 || this.player.bank >= 100000) {
            editor.putBoolean("SP_ACHIEVEMENT_08", true);
        }

        if (this.player.cash >= 1000000 || this.player.bank >= 1000000) {
            editor.putBoolean("SP_ACHIEVEMENT_10", true);
        }

        if (this.player.cash >= 1000000000 || this.player.bank >= 1000000000) {
            editor.putBoolean("SP_ACHIEVEMENT_11", true);
        }

        editor.apply();

        // Saves whichever player is current, which after a death is the fresh default one.
        this.savePlayerState();
    }

    // Writes the player as JSON; a null player is replaced by a default one
    public void savePlayerState() {
        // The keyboard is hidden before each save, including the save made on pause.
        GameUtils.hideKeyboard(this);

        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences(
                this.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();

        if (this.player != null) {
            editor.putString("SP_USER", new Gson().toJson(this.player));
        } else {
            editor.putString("SP_USER", new Gson().toJson(new Player(this.getString(R.string.text_name))));
        }

        editor.apply();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CLICK HANDLER
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void onBack(View view) {
        this.onBackPressed();
    }

    public void onShowInfo(View view) {
        // The percentages come from the bars' progress, so they show what was last drawn rather
        // than the player fields.
        int per_health = ProgressUtils.scaledProgress(this.healthBar, 100, 300);
        int per_hunger = ProgressUtils.scaledProgress(this.hungerBar, 100, 300);

        String healthString = per_health + "% " + this.getString(R.string.text_health_);
        String hungerString = per_hunger + "% " + this.getString(R.string.text_hunger_);

        // The two parts are joined by ":" into one toast text.
        GameUtils.showInfoToast(JobsActivity.this, healthString + ":" + hungerString);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // AD LOADERS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void loadBannerAd() {
        // Looked up again on each call, since this runs from onCreate and on every resume.
        this.adView = findViewById(R.id.ad_view);

        this.adView.loadAd(new AdRequest.Builder().build());

        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.d(logTag, "AdMob Banner Ad Clicked");

                // Overwrites the shared params field, the same one onResume fills.
                params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                LogUtil.appendAndLog(new StringBuilder().append("AdMob Banner Ad Failed To Load: "),
                        errorCode.getMessage(), logTag);

                // Hidden on failure so no empty banner space stays; onAdLoaded shows it again when
                // a later request succeeds.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.e(logTag, "AdMob Banner Ad Loaded");

                adView.setVisibility(View.VISIBLE);
            }
        });
    }
}
