/*
 * Shows the list of criminal jobs with the player's name, cash, health and hunger, and runs a
 * chosen job through attemptJob. Player state is read from SharedPreferences as JSON in
 * loadPlayerState and written back by savePlayerState. onCreate and onResume load it, while
 * onPause and attemptJob save it. attemptJob passes the job title through seven switches, each
 * setting one requirement flag and noting any missing items; only when every flag holds does it
 * apply the hunger and health costs and the cash reward, otherwise it shows the missing items in a
 * dialog and may take a small cash penalty. It then updates the views, handles death, records
 * achievement flags and saves. A banner ad and an interstitial ad are loaded on create and resume,
 * and the interstitial is shown only from the default branches of those switches.
 */
package com.ralladex.homeless2.activities.game.earn;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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

import app.adapter.ItemAdapter;
import app.listeners.JsonParser;
import app.ui.ActivityItemClickListener;
import app.ui.CashFormatter;
import app.ui.RequirementAlternatives;
import app.ui.RequirementNotes;
import app.ui.listeners.CancelDialogListener;
import app.ui.listeners.LogUtil;

import pa.GameUtils;

import com.google.gson.Gson;

import model.Player;

import ui.handlers.ActivityClickListener;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import ui.home.listeners.HealthLongClickListener;

import text.FractionFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * State lives in fields shared by the lifecycle callbacks and attemptJob: player and crimeJobCount
 * are the values that get saved, while the view fields are filled once in onCreate and then
 * updated in place.
 */
public class CriminalJobsActivity extends AppCompatActivity {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Variables
    ////////////////////////////////////////////////////////////////////////////////////////////////

    // Tag for log messages
    public final String logTag = this.getClass().getSimpleName();

    /**
     * Obtained in onCreate; onResume and the ad callbacks log SELECT_CONTENT events through it.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Shared event bundle; onResume and each ad callback replace it with a new Bundle before
     * logging, so no values carry over from one event to the next.
     */
    public Bundle params;

    /**
     * textHunger and textHealth show values as fractions over 300, and textCash shows the cash
     * with a formatted prefix.
     */
    public TextView
            textCash, textHealth, textHunger;

    /**
     * Tapping either layout triggers the ActivityClickListener set in onCreate, each with its own
     * second argument.
     */
    public RelativeLayout
            layoutHealth, layoutHunger;

    /**
     * Both bars take the raw 0 to 300 values, and onShowInfo reads them back to build its percent
     * message.
     */
    public ProgressBar
            healthBar, hungerBar;

    /**
     * Filled from string-array resources in onCreate and passed side by side to the adapter, so
     * entries at the same index belong to the same job.
     */
    public List<String>
            jobNames, jobDescriptions;

    public ItemAdapter jobAdapter;

    public ListView listCrime;

    /**
     * Found and loaded in loadBannerAd; the lifecycle methods pause, resume and destroy it
     * whenever it is set.
     */
    public AdView adView;

    /**
     * Rebuilt on each failed attempt in attemptJob, so no buttons or messages carry over between
     * dialogs.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * Current player, replaced on every loadPlayerState and after a death in attemptJob;
     * savePlayerState serializes it under SP_USER.
     */
    public Player player;

    /**
     * Completed crime jobs, kept apart from Player and saved under SP_CRIME_JOBS; it grows by one
     * per successful job, resets to zero on death and sets SP_ACHIEVEMENT_03 once it reaches 2500.
     */
    public int crimeJobCount;

    /**
     * Message for the requirements dialog; attemptJob creates a new builder on each call and
     * appendRequirement adds one entry per missing item.
     */
    public StringBuilder requirementsText;

    public TextView textName;

    /**
     * Holds a loaded interstitial until it is shown, dismissed or a load fails, at which point it
     * is set back to null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created in loadInterstitialAd and attached to each interstitial when it finishes loading.
     */
    public FullScreenContentCallback interstitialCallback;

    /**
     * Request used by the most recent interstitial load.
     */
    public AdRequest adRequest;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // SYSTEM METHODS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /*
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadPlayerState must run before the view setup below, because the name, bars and cash
        // are all read from this.player.
        super.onCreate(savedInstanceState);

        Log.e(this.logTag, "onCreate");

        // Set initial layout
        setContentView(R.layout.activity_criminal_jobs);

        // Instantiate Firebase
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Load player state in game
        this.loadPlayerState();

        // Load banner ad
        this.loadBannerAd();

        // Load interstitial ad
        this.loadInterstitialAd();

        // Create Text objects
        this.textName = findViewById(R.id.text_name);

        // Create custom Typefaces
        this.textName.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));

        // Get text objects from the activity UI
        this.textCash = findViewById(R.id.text_cash);

        // Get layout objects from the activity UI
        this.layoutHealth = findViewById(R.id.layout_health);
        this.layoutHunger = findViewById(R.id.layout_hunger);

        // Set the layout elements on-click listeners
        this.layoutHealth.setOnClickListener(new ActivityClickListener(CriminalJobsActivity.this, 0));
        // The health layout gets 0 and the hunger layout gets 1 as the listener's second argument,
        // so one listener class serves both.
        this.layoutHunger.setOnClickListener(new ActivityClickListener(CriminalJobsActivity.this, 1));

        // Get progress bar objects from the activity UI
        this.healthBar = findViewById(R.id.pb_health);
        this.hungerBar = findViewById(R.id.pb_hunger);

        // Declare lists
        this.jobNames = new ArrayList<>();
        this.jobDescriptions = new ArrayList<>();

        // Populate the job lists
        this.jobNames = Arrays.asList(this.getResources().getStringArray(R.array.array_criminal_jobs));
        // Arrays.asList returns fixed-size lists backed by the resource arrays, replacing the
        // empty ArrayLists made just above; the two arrays must keep the same order and length for
        // the adapter to pair names with descriptions.
        this.jobDescriptions = Arrays.asList(this.getResources().getStringArray(R.array.array_criminal_jobs_p));

        // Create the list adapter
        this.jobAdapter = new ItemAdapter(this, this.jobNames, this.jobDescriptions, 0);

        this.listCrime = findViewById(R.id.list_crime);

        // Set the adapter as the ListView's adapter
        this.listCrime.setAdapter(this.jobAdapter);

        // Set the ListView item click listener
        this.listCrime.setOnItemClickListener(new ActivityItemClickListener(CriminalJobsActivity.this));
        // Long clicks go to the shared HealthLongClickListener instance, while plain clicks get a
        // listener bound to this activity.
        this.listCrime.setOnItemLongClickListener(HealthLongClickListener.INSTANCE);

        // Get text objects from the activity UI
        this.textHealth = findViewById(R.id.text_health);
        this.textHunger = findViewById(R.id.text_hunger);

        Button buttonBack = this.findViewById(R.id.button_back);
        // Uses the same typeface argument as the name label so the two match.
        buttonBack.setTypeface(GameUtils.loadTypeface(this.getApplicationContext(), 1));

        // Set text for each item
        String name = this.player.name;
        this.textName.setText(name);

        // Read the current hunger and health
        int currentHunger = this.player.hunger;
        int currentHealth = this.player.health;

        // Format the fraction
        String hungerValue = "0";
        // Both labels default to "0", which is what shows when a value is at or below zero.
        String healthValue = "0";

        // Clamp hunger
        if (currentHunger >= 300) {
            hungerValue = String.valueOf(300);
            // Values at or above 300 are written back as exactly 300, e.g. a hunger of 320 becomes
            // 300 in both the label and the player.
            this.player.hunger = 300;
        } else if (currentHunger <= 0) {
            // At or below zero the player value is set to 0, and hungerValue keeps its default
            // "0".
            this.player.hunger = 0;
        } else {
            hungerValue = String.valueOf(currentHunger);
        }

        // Clamp health
        if (currentHealth >= 300) {
            healthValue = String.valueOf(300);
            this.player.health = 300;
        } else if (currentHealth <= 0) {
            this.player.health = 0;
        } else {
            healthValue = String.valueOf(currentHealth);
        }

        // Set the hunger and health fractions
        String hungerText = FractionFormatter.format(hungerValue, "/", 300);
        // setTextAndJoin receives the hunger label and its formatted text along with the health
        // value; its return value becomes the health label.
        String health = ProgressFormatter.setTextAndJoin(this.textHunger, hungerText, healthValue, "/", 300);
        this.textHealth.setText(health);

        // Set the hunger and health progress
        this.healthBar.setProgress(this.player.health);
        // The bars read the clamped player fields rather than the strings, so they stay within 0
        // to 300.
        this.hungerBar.setProgress(this.player.hunger);

        // Format and set the cash string
        String text = GameUtils.formatCashPrefix(String.valueOf(this.player.cash));
        // The cash long is turned into a string before GameUtils adds its prefix.
        this.textCash.setText(text);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(this.logTag, "onDestroy");
        // Destroy AdView
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    /**
     * Saving here keeps changes made by attemptJob when the user leaves this screen; the banner is
     * paused first.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(this.logTag, "onPause");
        // Pause AdView
        if (this.adView != null) {
            this.adView.pause();
        }
        // savePlayerState also hides the soft keyboard.
        this.savePlayerState();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(this.logTag, "onResume");
        // Reloads from SharedPreferences so changes saved by other screens show up here; because
        // onCreate already loaded once, the first resume loads the state and both ads a second
        // time.
        this.loadPlayerState();

        // Resume AdView
        if (this.adView != null) {
            this.adView.resume();
        }

        // Each call looks up the AdView again, sends a new request and sets a new listener.
        this.loadBannerAd();

        // Starts a fresh interstitial load; when it arrives it replaces any ad still held.
        this.loadInterstitialAd();

        // Log analytics event
        this.params = new Bundle();
        this.params.putString(FirebaseAnalytics.Param.ITEM_ID, this.logTag);
        this.params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.logTag);
        // Logs a visit to this screen, using the class name as both the item id and the content
        // type.
        this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, this.params);
    }

    @Override
    public void onBackPressed() {
        // Finishes without extra handling; onPause still runs and saves the state.
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up button takes the same path as the back key, so both finish the activity.
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CUSTOM METHODS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    // Load the game data stored in Shared Preferences and instantiate the Player object
    public void loadPlayerState() {
        // Get saved user data
        SharedPreferences sharedPref =
                this.getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);

        // An empty string is the default when SP_USER has never been written, which leads to a new
        // Player given the default name resource.
        String savedPlayerData = sharedPref.getString("SP_USER", "");

        if (!savedPlayerData.equals("")) {
            // JsonParser reads the same JSON that savePlayerState writes with Gson.
            this.player = JsonParser.fromJson(savedPlayerData, Player.class);
        } else {
            this.player = new Player(this.getString(R.string.text_name));
        }

        sharedPref.getBoolean("SP_LOGGED_IN", false);

        // Defaults to 0 when no count has been saved yet.
        this.crimeJobCount = sharedPref.getInt("SP_CRIME_JOBS", 0);

        // Load the items from game utils
        GameUtils.loadHousing(this.getApplicationContext());

        // The requirement checks in attemptJob read static GameUtils fields for housing, vehicles,
        // weapons, skills and documents, and these loads run with every player load, before any
        // check.
        GameUtils.loadVehicles(this.getApplicationContext());

        GameUtils.loadHouseholdItems(this.getApplicationContext());

        GameUtils.loadWeapons(this.getApplicationContext());

        GameUtils.loadLanguages(this.getApplicationContext());

        GameUtils.loadCrimeSkills(this.getApplicationContext());

        GameUtils.loadDocuments(this.getApplicationContext());
        // The bars hold 0 to 300, so hunger and health are clamped on every load, not only in onCreate.
        this.player.hunger = Math.max(0, Math.min(300, this.player.hunger));
        this.player.health = Math.max(0, Math.min(300, this.player.health));
    }

    /**
     * reward is the pay text shown for the job: once "$" and spaces are removed, e.g. "$1 500"
     * becomes "1500", it must parse as a long, which is only attempted on success. title must
     * match one of the twelve case labels exactly; any other value fails every check.
     */
    public void attemptJob(String reward, String title) {
        // Strip the currency symbol and spaces from the reward
        reward = reward.replace("$", "");
        reward = reward.replace(" ", "");

        // A new builder on each call, so the dialog lists only what is missing for this attempt.
        this.requirementsText = new StringBuilder();

        // Boolean flags
        boolean meetsLodgingRequirement = false;
        boolean meetsTransportRequirement = false;
        boolean meetsToolsRequirement = false;
        boolean meetsWeaponsRequirement = false;
        boolean meetsJobRequirement = false;
        boolean meetsDocumentsRequirement = false;
        boolean meetsCrimeSkillsRequirement = false;
        // Every flag starts false, and a switch with no case for the title leaves its flag false,
        // which on its own makes the job fail.
        boolean success = false;

        // Evaluate lodging requirement
        switch (title) {
            // Kidnap
            case "Kidnap celebrity": {
                // Lodging needs the basement flag and time left on it, so a basementDuration of 0
                // does not count; the message uses index 1 of the lodging array.
                if (GameUtils.basement && GameUtils.basementDuration > 0) {
                    meetsLodgingRequirement = true;
                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[1];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }

            // Steal
            case "Steal bicycle": {
                if (GameUtils.basement && GameUtils.basementDuration > 0) {
                    meetsLodgingRequirement = true;
                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[1];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }
            case "Steal car": {
                // Car theft needs an apartment with time left, and its message names index 2 of
                // the lodging array.
                if (GameUtils.apartment && GameUtils.apartmentDuration > 0) {
                    meetsLodgingRequirement = true;

                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[2];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }

            // Rob people
            case "Rob people": {
                if (GameUtils.basement && GameUtils.basementDuration > 0) {
                    meetsLodgingRequirement = true;
                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[1];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }

            // Steal motorbike
            case "Steal motorbike": {
                if (GameUtils.basement && GameUtils.basementDuration > 0) {
                    meetsLodgingRequirement = true;
                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[1];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }

            // Terminate target
            case "Terminate target": {
                // This job checks only the home flag, with no duration, and its message uses index
                // 6.
                if (GameUtils.home) {
                    meetsLodgingRequirement = true;

                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[6];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }

            // Rob restaurant
            case "Rob restaurant": {
                if (GameUtils.apartment && GameUtils.apartmentDuration > 0) {
                    meetsLodgingRequirement = true;

                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[2];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }

            // Trafficking
            case "Sell dope": {
                if (GameUtils.apartment && GameUtils.apartmentDuration > 0) {
                    meetsLodgingRequirement = true;

                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[2];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }
            case "Sell guns": {
                // Sell guns, Rob bank and Steal truck have no lodging need, so their flag is set
                // without a check.
                meetsLodgingRequirement = true;
                break;
            }
            case "Sell herb": {
                if (GameUtils.apartment && GameUtils.apartmentDuration > 0) {
                    meetsLodgingRequirement = true;

                } else {
                    String lodgingReq = this.getResources().getStringArray(R.array.array_lodging_01)[2];
                    this.appendRequirement(title, "Lodging", lodgingReq);
                }

                break;
            }

            // Heists
            case "Rob bank": {
                meetsLodgingRequirement = true;
                break;
            }
            case "Steal truck": {
                meetsLodgingRequirement = true;
                break;
            }

            default: {
                // A title not listed here reaches the default of each of the seven checks, so
                // showInterstitialAd is called once per check.
                this.showInterstitialAd();
            }
        }

        // Evaluate transportation requirement
        switch (title) {
            // Kidnap
            case "Kidnap celebrity": {
                if (GameUtils.van) {
                    meetsTransportRequirement = true;

                } else {
                    String transportReq = this.getResources().getStringArray(R.array.array_transport_01)[5];
                    this.appendRequirement(title, "Transport", transportReq);
                }

                break;
            }

            // Steal
            case "Steal bicycle": {
                // Bicycle, car and motorbike theft need no transport.
                meetsTransportRequirement = true;
                break;
            }
            case "Steal car": {
                meetsTransportRequirement = true;
                break;
            }

            // Rob people
            case "Rob people": {
                if (GameUtils.shoes) {
                    meetsTransportRequirement = true;

                } else {
                    String transportReq = this.getResources().getStringArray(R.array.array_transport_01)[1];
                    this.appendRequirement(title, "Transport", transportReq);
                }

                break;
            }

            // Steal motorbike
            case "Steal motorbike": {
                meetsTransportRequirement = true;
                break;
            }

            // Terminate target
            case "Terminate target": {
                if (GameUtils.townCar) {
                    meetsTransportRequirement = true;

                } else {
                    String transportReq = this.getResources().getStringArray(R.array.array_transport_01)[7];
                    this.appendRequirement(title, "Transport", transportReq);
                }

                break;
            }

            // Rob restaurant
            case "Rob restaurant": {
                if (GameUtils.car) {
                    meetsTransportRequirement = true;

                } else {
                    String transportReq = this.getResources().getStringArray(R.array.array_transport_01)[4];
                    this.appendRequirement(title, "Transport", transportReq);
                }

                break;
            }

            // Trafficking
            case "Sell dope": {
                // Either a motorcycle or a car is enough. The note is built by
                // RequirementAlternatives from index 3 of the transport array with the " or "
                // joiner and handed to RequirementNotes with the title and category, not to
                // appendRequirement.
                if (GameUtils.motorcycle || GameUtils.car) {
                    meetsTransportRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_transport_01)[3];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " or ", CriminalJobsActivity.this,
                            R.array.array_transport_01)[4], CriminalJobsActivity.this, title, "Transport");
                }

                break;
            }
            case "Sell guns": {
                // Sell guns needs the truck, named by index 6.
                if (GameUtils.truck) {
                    meetsTransportRequirement = true;

                } else {
                    String transportReq = this.getResources().getStringArray(R.array.array_transport_01)[6];
                    this.appendRequirement(title, "Transport", transportReq);
                }

                break;
            }
            case "Sell herb": {
                meetsTransportRequirement = true;
                break;
            }

            // Heists
            case "Rob bank": {
                // Rob bank needs the town car, the same item Terminate target asks for at index 7.
                if (GameUtils.townCar) {
                    meetsTransportRequirement = true;

                } else {
                    String transportReq = this.getResources().getStringArray(R.array.array_transport_01)[7];
                    this.appendRequirement(title, "Transport", transportReq);
                }

                break;
            }
            case "Steal truck": {
                meetsTransportRequirement = true;
                break;
            }

            default: {
                this.showInterstitialAd();
            }
        }

        // Evaluate tools requirement
        switch (title) {
            // Kidnap
            case "Kidnap celebrity": {
                // Most tool checks ask for the smartphone at index 8 of the tools array; Sell dope
                // and Sell herb ask for the scale at index 4 instead.
                if (GameUtils.smartphone) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[8];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }

            // Steal
            case "Steal bicycle": {
                // Stealing a bicycle, car or motorbike and robbing people need no tools.
                meetsToolsRequirement = true;
                break;
            }
            case "Steal car": {
                meetsToolsRequirement = true;
                break;
            }

            // Rob people
            case "Rob people": {
                meetsToolsRequirement = true;
                break;
            }

            // Steal motorbike
            case "Steal motorbike": {
                meetsToolsRequirement = true;
                break;
            }

            // Terminate target
            case "Terminate target": {
                if (GameUtils.smartphone) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[8];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }

            // Rob restaurant
            case "Rob restaurant": {
                if (GameUtils.smartphone) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[8];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }

            // Trafficking
            case "Sell dope": {
                if (GameUtils.scale) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[4];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }
            case "Sell guns": {
                if (GameUtils.smartphone) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[8];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }
            case "Sell herb": {
                if (GameUtils.scale) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[4];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }

            // Heists
            case "Rob bank": {
                if (GameUtils.smartphone) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[8];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }
            case "Steal truck": {
                if (GameUtils.smartphone) {
                    meetsToolsRequirement = true;

                } else {
                    String toolsReq = this.getResources().getStringArray(R.array.array_tools_01)[8];
                    this.appendRequirement(title, "Tools", toolsReq);
                }

                break;
            }

            default: {
                this.showInterstitialAd();
            }
        }

        // Evaluate weapons requirement
        switch (title) {
            // Kidnap
            case "Kidnap celebrity": {
                // Both stunGun and ar15 are required here, so the note joins its items with " and
                // ".
                if (GameUtils.stunGun && GameUtils.ar15) {
                    meetsWeaponsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_weapons_01)[1];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " and ", CriminalJobsActivity.this,
                            R.array.array_weapons_01)[8], CriminalJobsActivity.this, title, "Weapons");
                }

                break;
            }

            // Steal
            case "Steal bicycle": {
                // Bicycle theft needs only the knife, index 0 of the weapons array.
                if (GameUtils.knife) {
                    meetsWeaponsRequirement = true;
                } else {
                    String weaponsReq = this.getResources().getStringArray(R.array.array_weapons_01)[0];
                    this.appendRequirement(title, "Weapons", weaponsReq);
                }

                break;
            }
            case "Steal car": {
                // Either pistol or shotgun is enough; the note starts from index 4 of the weapons
                // array and is joined with " or ".
                if (GameUtils.pistol || GameUtils.shotgun) {
                    meetsWeaponsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_weapons_01)[4];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " or ", CriminalJobsActivity.this,
                            R.array.array_weapons_01)[5], CriminalJobsActivity.this, title, "Weapons");
                }

                break;
            }

            // Rob people
            case "Rob people": {
                if (GameUtils.stunGun) {
                    meetsWeaponsRequirement = true;

                } else {
                    String weaponsReq = this.getResources().getStringArray(R.array.array_weapons_01)[1];
                    this.appendRequirement(title, "Weapons", weaponsReq);
                }

                break;
            }

            // Steal motorbike
            case "Steal motorbike": {
                if (GameUtils.club || GameUtils.sword) {
                    meetsWeaponsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_weapons_01)[2];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " or ", CriminalJobsActivity.this,
                            R.array.array_weapons_01)[3], CriminalJobsActivity.this, title, "Weapons");
                }

                break;
            }

            // Terminate target
            case "Terminate target": {
                // Either missile flag is enough.
                if (GameUtils.nikeMissile || GameUtils.tridentMissile) {
                    meetsWeaponsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_weapons_01)[11];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " or ", CriminalJobsActivity.this,
                            R.array.array_weapons_01)[12], CriminalJobsActivity.this, title, "Weapons");
                }

                break;
            }

            // Rob restaurant
            case "Rob restaurant": {
                // Needs both grenades and ak12, so the note uses " and ".
                if (GameUtils.grenades && GameUtils.ak12) {
                    meetsWeaponsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_weapons_01)[6];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " and ", CriminalJobsActivity.this,
                            R.array.array_weapons_01)[7], CriminalJobsActivity.this, title, "Weapons");
                }

                break;
            }

            // Trafficking
            case "Sell dope": {
                if (GameUtils.ak12) {
                    meetsWeaponsRequirement = true;

                } else {
                    String weaponsReq = this.getResources().getStringArray(R.array.array_weapons_01)[7];
                    this.appendRequirement(title, "Weapons", weaponsReq);
                }

                break;
            }
            case "Sell guns": {
                // ar15Count above 1 means at least two rifles; a count of 1 fails, and the note is
                // prefixed with "2x ".
                if (GameUtils.ar15 && GameUtils.ar15Count > 1) {
                    meetsWeaponsRequirement = true;

                } else {
                    RequirementNotes.append(new StringBuilder().append("2x "),
                            this.getResources().getStringArray(R.array.array_weapons_01)[8],
                            this, title, "Weapons");
                }

                break;
            }
            case "Sell herb": {
                if (GameUtils.pistol) {
                    meetsWeaponsRequirement = true;

                } else {
                    String weaponsReq = this.getResources().getStringArray(R.array.array_weapons_01)[4];
                    this.appendRequirement(title, "Weapons", weaponsReq);
                }

                break;
            }

            // Heists
            case "Rob bank": {
                if (GameUtils.dragunov || GameUtils.cal50) {
                    meetsWeaponsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_weapons_01)[9];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " or ", CriminalJobsActivity.this,
                            R.array.array_weapons_01)[10], CriminalJobsActivity.this, title, "Weapons");
                }

                break;
            }
            case "Steal truck": {
                // Same rule with shotgunCount: at least two shotguns are needed, and the note is
                // prefixed with "2x ".
                if (GameUtils.shotgun && GameUtils.shotgunCount > 1) {
                    meetsWeaponsRequirement = true;

                } else {
                    RequirementNotes.append(new StringBuilder().append("2x "),
                            this.getResources().getStringArray(R.array.array_weapons_01)[5],
                            this, title, "Weapons");
                }

                break;
            }

            default: {
                this.showInterstitialAd();
            }
        }

        // Evaluate crime jobs requirement
        switch (title) {
            case "Kidnap celebrity": {
                // Every listed title passes the job check, so this switch only rejects titles not
                // listed.
                meetsJobRequirement = true;
                break;
            }
            case "Steal bicycle": {
                meetsJobRequirement = true;
                break;
            }
            case "Steal car": {
                meetsJobRequirement = true;
                break;
            }
            case "Rob people": {
                meetsJobRequirement = true;
                break;
            }
            case "Steal motorbike": {
                meetsJobRequirement = true;
                break;
            }
            case "Terminate target": {
                meetsJobRequirement = true;
                break;
            }
            case "Rob bank": {
                meetsJobRequirement = true;
                break;
            }
            case "Rob restaurant": {
                meetsJobRequirement = true;
                break;
            }
            case "Sell dope": {
                meetsJobRequirement = true;
                break;
            }
            case "Sell guns": {
                meetsJobRequirement = true;
                break;
            }
            case "Sell herb": {
                meetsJobRequirement = true;
                break;
            }
            case "Steal truck": {
                meetsJobRequirement = true;
                break;
            }

            default: {
                this.showInterstitialAd();
            }
        }

        // Evaluate crime skills requirement
        switch (title) {
            // Kidnap
            case "Kidnap celebrity": {
                // Each skill check names one entry of the criminal skills array when the matching
                // GameUtils flag is off.
                if (GameUtils.pettyTheft) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[7];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }

            // Steal
            case "Steal bicycle": {
                if (GameUtils.lockpicking) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[0];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }
            case "Steal car": {
                if (GameUtils.marksman) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[2];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }

            // Rob people
            case "Rob people": {
                if (GameUtils.pickpocketing) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[1];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }

            // Steal motorbike
            case "Steal motorbike": {
                if (GameUtils.marksman) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[2];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }

            // Terminate target
            case "Terminate target": {
                if (GameUtils.hitman) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[10];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }

            // Rob restaurant
            case "Rob restaurant": {
                // Needs both martialArts and armedCombat; Rob bank below pairs safecracking with
                // armedCombat in the same way.
                if (GameUtils.martialArts && GameUtils.armedCombat) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_criminal_skills_01)[3];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " and ", CriminalJobsActivity.this,
                            R.array.array_criminal_skills_01)[6], CriminalJobsActivity.this, title, "CriminalSkills");
                }

                break;
            }

            // Trafficking
            case "Sell dope": {
                if (GameUtils.hijacking) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[4];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }
            case "Sell guns": {
                if (GameUtils.mobster) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[8];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }
            case "Sell herb": {
                if (GameUtils.martialArts) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[3];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }

            // Heists
            case "Rob bank": {
                if (GameUtils.safecracking && GameUtils.armedCombat) {
                    meetsCrimeSkillsRequirement = true;

                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_criminal_skills_01)[5];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " and ", CriminalJobsActivity.this,
                            R.array.array_criminal_skills_01)[6], CriminalJobsActivity.this, title, "CriminalSkills");
                }

                break;
            }
            case "Steal truck": {
                if (GameUtils.grandTheft) {
                    meetsCrimeSkillsRequirement = true;
                } else {
                    String criminalSkillsReq = this.getResources().getStringArray(R.array.array_criminal_skills_01)[9];
                    this.appendRequirement(title, "CriminalSkills", criminalSkillsReq);
                }

                break;
            }

            default: {
                this.showInterstitialAd();
            }
        }

        // Evaluate documents requirement
        switch (title) {
            case "Kidnap celebrity": {
                // Only Terminate target has a document need; every other listed title passes.
                meetsDocumentsRequirement = true;
                break;
            }
            case "Steal bicycle": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Steal car": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Rob people": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Steal motorbike": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Terminate target": {
                // Needs both passport and internationalVisa, so the note uses " and ".
                if (GameUtils.passport && GameUtils.internationalVisa) {
                    meetsDocumentsRequirement = true;
                } else {
                    StringBuilder requirementOptions = new StringBuilder();

                    String customReqsText = this.getResources().getStringArray(R.array.array_documents_01)[6];

                    RequirementNotes.append(requirementOptions, RequirementAlternatives.formatOptions(
                            requirementOptions, customReqsText, " and ", CriminalJobsActivity.this,
                            R.array.array_documents_01)[7], CriminalJobsActivity.this, title, "Documents");
                }

                break;
            }
            case "Rob bank": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Rob restaurant": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Sell dope": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Sell guns": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Sell herb": {
                meetsDocumentsRequirement = true;
                break;
            }
            case "Steal truck": {
                meetsDocumentsRequirement = true;
                break;
            }

            default: {
                this.showInterstitialAd();
            }
        }

        // Check if requirements are met
        if (meetsLodgingRequirement &&
                meetsTransportRequirement &&
                meetsToolsRequirement &&
                meetsWeaponsRequirement &&
                meetsJobRequirement &&
                meetsDocumentsRequirement &&
                meetsCrimeSkillsRequirement) {
            // success is true only when all seven flags hold.
            success = true;
        }

        // If requirements are not met, display a dialog explaining the requirements
        if (!success) {
            // On failure the dialog lists every missing item gathered above; for a title not
            // listed nothing was gathered, so the message is empty.
            this.dialogBuilder = new AlertDialog.Builder(this);

            // Set the icon
            this.dialogBuilder.setIcon(R.drawable.img_crime);

            // Then set the message
            this.dialogBuilder.setMessage(this.requirementsText);

            // The dialog can be cancelled, and the positive button uses the shared
            // CancelDialogListener.
            this.dialogBuilder.setCancelable(true);

            // Add the confirm button
            this.dialogBuilder.setPositiveButton(android.R.string.yes, CancelDialogListener.INSTANCE);

            // Create the AlertDialog
            final AlertDialog alertDialog = this.dialogBuilder.create();

            // The title is set on the created dialog, with the job title filled into the format
            // resource.
            alertDialog.setTitle(this.getString(R.string.dialog_req_title, title));

            // Showing the dialog does not stop the method; the penalty, view updates and save
            // below run straight away.
            alertDialog.show();
        }

        // Local variables
        long cash = this.player.cash;
        // The general job count goes up by one whether or not the attempt succeeds.
        int jobCount = this.player.jobCount + 1;
        // Working copies: changes are made to these locals and written back to player only after
        // the views are updated.
        int hunger = this.player.hunger;
        int health = this.player.health;

        // Perform actions
        if (success) {
            switch (title) {
                // Kidnap
                case "Kidnap celebrity" :
                {
                    // Each job costs the same amount of hunger and health; e.g. hunger 100 and
                    // health 50 become 76 and 26 after a kidnap.
                    hunger -= 24;
                    health -= 24;
                    break;
                }

                // Steal
                case "Steal bicycle" :
                {
                    hunger -= 8;
                    health -= 8;
                    break;
                }
                case "Steal car" :
                {
                    hunger -= 16;
                    health -= 16;
                    break;
                }

                // Rob people
                case "Rob people" :
                {
                    hunger -= 10;
                    health -= 10;
                    break;
                }

                // Steal motorbike
                case "Steal motorbike" :
                {
                    hunger -= 12;
                    health -= 12;
                    break;
                }

                // Terminate target
                case "Terminate target" :
                {
                    hunger -= 36;
                    health -= 36;
                    break;
                }

                // Rob bank
                case "Rob bank" :
                {
                    hunger -= 33;
                    health -= 33;
                    break;
                }

                // Rob restaurant
                case "Rob restaurant" :
                {
                    hunger -= 21;
                    health -= 21;
                    break;
                }

                // Trafficking
                case "Sell dope" :
                {
                    hunger -= 18;
                    health -= 18;
                    break;
                }
                case "Sell guns" :
                {
                    hunger -= 30;
                    health -= 30;
                    break;
                }
                case "Sell herb" :
                {
                    hunger -= 14;
                    health -= 14;
                    break;
                }

                // Heists
                case "Steal truck" :
                {
                    hunger -= 27;
                    health -= 27;
                    break;
                }

                default:
                {
                    this.showInterstitialAd();
                    break;
                }
            }
        }
        if (success) {
            // Increase the cash amount
            cash += Long.parseLong(reward);

            // Count the completed job
            ++this.crimeJobCount;

        } else if (cash > 100) {
            // Decrease the cash amount
            cash -= (cash / 100);
        }

        // Format hunger and health
        String newHunger = FractionFormatter.format(hunger, "/", 300);
        // The locals are passed as they are, with no clamp, so a value that has dropped below zero
        // is formatted as it stands.
        String newHealth = FractionFormatter.format(health, "/", 300);

        // Set the player properties text
        this.textHunger.setText(newHunger);
        this.textHealth.setText(newHealth);

        // Set the cash text
        CashFormatter.display(cash, this.textCash);

        // Set the health and hunger progress bars
        this.healthBar.setProgress(health);
        this.hungerBar.setProgress(hunger);

        // Set properties
        this.player.health = health;
        this.player.hunger = hunger;
        this.player.jobCount = jobCount;
        // Results are copied back to player in one place, so everything below, including the save,
        // sees the new values.
        this.player.cash = cash;

        // If the player reached zero health or hunger, they are dead
        if (health <= 0) {
            // Health is checked first, so when both reach zero the health death message is used. A
            // death resets the crime counter and puts in a new default Player before showing the
            // death screen and closing.
            this.crimeJobCount = 0;

            this.player = null;

            this.player = new Player(this.getString(R.string.text_name));

            GameUtils.showDeathScreen(this.getApplicationContext(), this.getString(R.string.death_health));

            // finish does not return early, so the achievement checks and the save below still run
            // and store the new Player and the zero count.
            this.finish();

        } else if (hunger <= 0) {
            this.crimeJobCount = 0;

            this.player = null;

            this.player = new Player(this.getString(R.string.text_name));

            GameUtils.showDeathScreen(this.getApplicationContext(), this.getString(R.string.death_hunger));

            this.finish();
        }

        SharedPreferences sharedPref =
                this.getApplicationContext().getSharedPreferences(this.getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // Check if the player unlocked any achievements
        if (this.crimeJobCount >= 2500) {
            // Achievement flags are only ever set to true here, never cleared; reaching 2500 crime
            // jobs sets this one.
            editor.putBoolean("SP_ACHIEVEMENT_03", true);
        }

        // Cash and bank each count toward thresholds from 1,000 up to 1,000,000,000; after a death
        // these checks see the new Player.
        if (this.player.cash >= 1000 || this.player.bank >= 1000) {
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

        // apply writes in the background; savePlayerState then uses its own editor to write
        // SP_USER and SP_CRIME_JOBS.
        editor.apply();

        this.savePlayerState();
    }

    /**
     * Logs the job, attribute and requirement, then adds one entry to requirementsText, which
     * attemptJob must already have created before this is called.
     */
    public void appendRequirement(String jobName, String attributeName, String requirement) {
        // Debug
        LogUtil.appendAndLog(
            new StringBuilder().append("Crime Job: ").append(jobName).append("\nAttribute: ")
                    .append(attributeName).append("\nRequirement: ")
            , requirement
            , this.logTag
        );

        // Format the dialog
        String bullet = "";

        if (this.requirementsText.length() >= 0) {
            bullet = "\n";
        }

        // Each entry is a newline, the attribute name, an arrow and the requirement, then a
        // newline; e.g. the attribute Lodging gives "\nLodging → " followed by the requirement
        // text and "\n".
        String string = bullet + attributeName + " \u2192 " + requirement + "\n";

        this.requirementsText.append(string);
    }

    /**
     * Writes player as JSON under SP_USER and the crime job count under SP_CRIME_JOBS, the same
     * keys loadPlayerState reads.
     */
    public void savePlayerState() {
        // Hide the soft keyboard
        GameUtils.hideKeyboard(this);

        // Store our user data
        SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences(
            this.getString(R.string.preference_file_key),
            Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // A null player is saved as a fresh default Player, so each save leaves SP_USER holding a
        // parseable Player.
        if (this.player != null) {
            editor.putString("SP_USER", new Gson().toJson(this.player));
        } else {
            editor.putString("SP_USER", new Gson().toJson(
                new Player(this.getString(R.string.text_name))));
        }

        editor.putInt("SP_CRIME_JOBS", this.crimeJobCount);

        editor.apply();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CLICK HANDLER
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void onBack(View view) {
        // Click handler for the back button; it takes the same path as the system back key.
        this.onBackPressed();
    }

    public void onShowInfo(View view) {
        // Calculate percentage of health and hunger
        int per_health = ProgressUtils.scaledProgress(this.healthBar, 100, 300);
        int per_hunger = ProgressUtils.scaledProgress(this.hungerBar, 100, 300);

        String healthString = per_health + "% " + this.getString(R.string.text_health_);
        String hungerString = per_hunger + "% " + this.getString(R.string.text_hunger_);

        // Concatenate strings
        String displayString = healthString + ":" + hungerString;

        // Display values
        GameUtils.showInfoToast(
                CriminalJobsActivity.this,
                displayString);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // AD LOADERS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void loadBannerAd() {
        // Attach AdView object from the layout
        this.adView = findViewById(R.id.ad_view);

        // Create an ad request, and build an AdRequest object
        AdRequest.Builder builder = new AdRequest.Builder();

        // Create ad requests
        AdRequest adRequest = builder.build();

        // Load AdView with ad request
        this.adView.loadAd(adRequest);

        // Create AdListener for AdView
        this.adView.setAdListener(new AdListener() {
            // Each banner click is logged to analytics with a fixed label as both the item id and
            // the content type.
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d(logTag, "AdMob Banner Ad Clicked");

                // Log the event
                params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(logTag, "AdMob Banner Ad Closed");
            }

            // A failed request hides the banner so it takes no space, and a later successful load
            // makes it visible again.
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // Code to be executed when an ad request fails.
                LogUtil.appendAndLog(new StringBuilder().append("AdMob Banner Ad Failed To Load: "),
                        errorCode.getMessage(), logTag);

                // Hide the AdView
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e(logTag, "AdMob Banner Ad Loaded");

                // Show the adview
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(logTag, "AdMob Banner Ad Opened");
            }
        });
    }

    /**
     * Starts an asynchronous interstitial load whose result arrives in the callback below, not as
     * a return value; it runs from onCreate, from onResume and after each dismissal.
     */
    public void loadInterstitialAd() {
        // Create an ad request, and build an AdRequest object
        AdRequest.Builder builder = new AdRequest.Builder();

        // Create ad requests
        adRequest = builder.build();

        InterstitialAd.load(
                this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        LogUtil.appendAndLog(new StringBuilder().append("Interstitial Ad Failed To Load: "),
                                loadAdError.getMessage(), logTag);
                        // The reference is cleared so showInterstitialAd logs instead of showing a
                        // stale ad; the next load starts in onResume.
                        interstitialAd = null;
                    }

                    // interstitialCallback is read when the load completes, after the assignment
                    // that follows the load call, so the new callback is the one attached.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        Log.d(logTag, "Interstitial Ad Loaded");

                        // Store the reference in a member variable
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(interstitialCallback);
                    }
                });

        // A new callback object is made on each call, linking the full-screen events to the
        // interstitialAd field and to reloading.
        interstitialCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d(logTag, "Interstitial Ad Dismissed");

                // Dismissal clears the reference and starts the next load, so another ad can be
                // ready for a later showInterstitialAd call.
                interstitialAd = null;

                loadInterstitialAd();
            }

            // A failure to show is only logged, and the reference is left as it is.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                LogUtil.appendAndLog(new StringBuilder().append("Interstitial Ad Failed To Show: "),
                        adError.getMessage(), logTag);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Log.d(logTag, "Interstitial Ad Shown");

                interstitialAd = null;

                // Log analytics
                params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }
        };
    }

    /**
     * Shows the held interstitial if one has loaded; otherwise it only logs, so callers never wait
     * for an ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            // The activity is passed as the host for the full-screen ad.
            interstitialAd.show(this);
        } else {
            Log.e(logTag, "Interstitial Ad wasn't ready yet.");
        }
    }
}
