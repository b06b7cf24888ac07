/*
 * Shows a shop screen with a list built from two transport string array resources, the player's
 * name, cash, hunger and health above it, and AdMob banner and interstitial ads. The player lives
 * in the user field: loadUser reads it as JSON under SP_USER from the shared preferences file, and
 * onPause writes it back to the same key. onCreate calls loadUser before any view reads user,
 * clamps hunger and health to 0..300, fills the text views and progress bars, and finally calls
 * GameUtils.loadVehicles. onResume reloads the player, requests fresh ads and logs a Firebase
 * event, while the ad callbacks share eventParams and interstitialAd with the lifecycle methods.
 */
package com.ralladex.homeless2.activities.game.shop;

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
import ui.home.listeners.HealthLongClickListener;
import ui.handlers.ActivityClickListener;
import app.ui.listeners.LogUtil;
import model.Player;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import app.ui.ActivityItemClickListener;
import pa.GameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransportActivity extends AppCompatActivity {

    /**
     * Simple class name, used as the log tag and as both the item id and the content type of the
     * event logged in onResume.
     */
    public final String tag = getClass().getSimpleName();

    public FirebaseAnalytics analytics;
    /**
     * Shared holder for analytics parameters; every logging site puts a new Bundle here before
     * filling it, so no values leak from one event into the next.
     */
    public Bundle eventParams;

    /**
     * Player state for this screen; null until loadUser runs, and serialized back to preferences
     * in onPause.
     */
    public Player user;

    /**
     * Latest loaded interstitial, or null when none has loaded, after a failed load, or once one
     * has been shown or dismissed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Attached to each interstitial when it finishes loading; a new one is built on every
     * loadInterstitialAd call.
     */
    public FullScreenContentCallback interstitialCallback;
    public AdView bannerAd;
    /**
     * Request used by the most recent interstitial load.
     */
    public AdRequest adRequest;

    public ListView listView;
    public ItemAdapter adapter;

    public TextView nameText, cashText, hungerText, healthText;
    public ProgressBar hungerBar, healthBar;
    public RelativeLayout hungerLayout, healthLayout;

    /**
     * Both lists come from the transport string array resources and go together into the list
     * adapter.
     */
    public List<String> transportNames;
    public List<String> itemDescriptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(tag, "onCreate");

        // The layout has to be set first, because loadBannerAd and each findViewById below look up
        // views in it and would get null otherwise.
        setContentView(R.layout.activity_transport);

        analytics = FirebaseAnalytics.getInstance(this);
        // loadUser comes before the views are filled because the name, text and bars below all
        // read user.
        loadUser();
        loadBannerAd();
        loadInterstitialAd();

        nameText = findViewById(R.id.text_name);
        nameText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), Typeface.BOLD));

        cashText = findViewById(R.id.text_cash);
        hungerText = findViewById(R.id.text_hunger);

        healthText = findViewById(R.id.text_health);

        healthLayout = findViewById(R.id.layout_health);
        hungerLayout = findViewById(R.id.layout_hunger);

        // Both stat areas use ActivityClickListener with this activity; only the second argument
        // differs.
        healthLayout.setOnClickListener(new ActivityClickListener(this, 0));
        hungerLayout.setOnClickListener(new ActivityClickListener(this, 1));

        healthBar = findViewById(R.id.pb_health);
        hungerBar = findViewById(R.id.pb_hunger);

        transportNames = new ArrayList<>();
        itemDescriptions = new ArrayList<>();

        // Arrays.asList gives fixed-size lists backed by the resource arrays, so add or remove on
        // them throws UnsupportedOperationException.
        transportNames = Arrays.asList(getResources().getStringArray(R.array.array_transport_01));
        itemDescriptions = Arrays.asList(getResources().getStringArray(R.array.array_transport_01p));

        adapter = new ItemAdapter(this, transportNames, itemDescriptions, 2);
        listView = findViewById(R.id.list_transport);
        listView.setAdapter(adapter);

        // Short taps go to an ActivityItemClickListener bound to this activity, and long presses
        // go to the shared HealthLongClickListener instance.
        listView.setOnItemClickListener(new ActivityItemClickListener(this));
        listView.setOnItemLongClickListener(HealthLongClickListener.INSTANCE);

        Button exitButton = findViewById(R.id.button_back);
        exitButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(), Typeface.BOLD));

        nameText.setText(user.name);

        String health;
        String hunger;

        // Clamp hunger and health to the 0..300 range
        if (user.hunger >= 300) {
            // Example: a stored hunger of 420 shows "300" and is written back as 300, and a hunger
            // of -10 shows "0" and becomes 0.
            hunger = String.valueOf(300);
            user.hunger = 300;
        } else if (user.hunger <= 0) {
            hunger = "0";
            user.hunger = 0;
        } else {
            hunger = String.valueOf(user.hunger);
        }

        // Example: a health of 75 takes the else branch and shows "75" unchanged.
        if (user.health >= 300) {
            health = String.valueOf(300);
            user.health = 300;
        } else if (user.health <= 0) {
            health = "0";
            user.health = 0;
        } else {
            health = String.valueOf(user.health);
        }

        // Example: a hunger of 200 gives "200/300".
        String hungerFraction = hunger + "/" + 300;
        // The hunger view and its fraction are passed in along with the health value, and the
        // returned string is what healthText shows.
        String healthFraction = ProgressFormatter.setTextAndJoin(hungerText, hungerFraction, health, "/", 300);

        healthText.setText(healthFraction);

        // The bars get the clamped raw values, from 0 to 300, not percentages.
        healthBar.setProgress(user.health);
        hungerBar.setProgress(user.hunger);

        // Cash is first turned into a decimal string, then given its prefix by GameUtils.
        String cash = GameUtils.formatCashPrefix(String.valueOf(user.cash));
        cashText.setText(cash);

        GameUtils.loadVehicles(getApplicationContext());

    }

    /**
     * If the SP_USER key is absent, the empty default skips parsing and creates a new Player with
     * the default name string. Both branches then clamp hunger and health. Runs from onCreate and
     * from every onResume, so each return to the screen replaces user with what was last saved.
     */
    public void loadUser() {
        SharedPreferences sharedPref = getApplicationContext()
                .getSharedPreferences(
                        getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        String json = sharedPref.getString("SP_USER", "");

        // An empty string means no player has been saved yet.
        if (!json.equals("")) {
            user = JsonParser.fromJson(json, Player.class);

        } else {
            user = new Player(getString(R.string.text_name));
        }

        sharedPref.getBoolean("SP_LOGGED_IN", false);
        // The bars hold 0 to 300, so hunger and health are clamped on every load, not only in onCreate.
        user.hunger = Math.max(0, Math.min(300, user.hunger));
        user.health = Math.max(0, Math.min(300, user.health));

    }

    /**
     * The View parameter gives this the signature a layout onClick attribute calls. It ignores the
     * view and takes the same path as the back key.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen. onPause still runs as it goes and saves user.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // android.R.id.home is the action bar's up button. It is handled like back, and returning
        // true consumes the event.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");

        // The null check covers a destroy that comes before loadBannerAd has assigned the banner.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");

        if (bannerAd != null) {
            // Pausing stops the banner's refreshing while the screen is not in front, and onResume
            // resumes it.
            bannerAd.pause();
        }

        GameUtils.hideKeyboard(TransportActivity.this);

        // Runs each time the screen leaves the foreground, including after finish, and writes to
        // the same SP_USER key that loadUser reads.
        SharedPreferences sharedPref = getApplicationContext()
                .getSharedPreferences(
                        getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // A null user is replaced by a default Player, so a parseable Player is stored either way.
        String json = user != null ?
                new Gson().toJson(user) :
                new Gson().toJson(new Player(getString(R.string.text_name)));

        editor.putString("SP_USER", json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // onPause does not block on I/O.
        editor.apply();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");

        // Picks up whatever is now stored under SP_USER, including anything written while this
        // screen was away.
        loadUser();

        // The banner is resumed before loadBannerAd looks it up again and requests a new ad.
        if (bannerAd != null) {
            bannerAd.resume();
        }

        loadBannerAd();
        loadInterstitialAd();
        // Each resume logs a SELECT_ITEM event whose item id and content type are both the class
        // name.
        eventParams = new Bundle();
        eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventParams);

    }

    /**
     * Reads the two bars, not user, through ProgressUtils.scaledProgress with 100 and 300. Shows
     * them in one toast as health then hunger, each followed by % and its label and joined by a
     * colon.
     */
    public void onShowInfo(View view)
    {
        int health = ProgressUtils.scaledProgress(healthBar, 100, 300);
        int hunger = ProgressUtils.scaledProgress(hungerBar, 100, 300);

        GameUtils.showInfoToast(this, health + "% " + getString(R.string.text_health_) + ":" + hunger + "% " + getString(R.string.text_hunger_));
    }

    /**
     * Starts an asynchronous interstitial load with a new request and builds a new content
     * callback. Called from onCreate, from every onResume, and again after an ad is dismissed.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequest = adRequestBuilder.build();

        // Loading is asynchronous. The ad only arrives later in onAdLoaded, which hands it the
        // content callback set below.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d(tag, "Interstitial Ad Loaded");
                // The ad is kept until it is shown, dismissed, or replaced by a later load.
                interstitialAd = ad;
                ad.setFullScreenContentCallback(interstitialCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "), loadAdError.getMessage(), tag);
                interstitialAd = null;
                // The next load starts in onResume.
            }
        });
        // The content callback each loaded ad gets.
        interstitialCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Shown");
                // An interstitial can be shown only once, so the reference is dropped as soon as
                // it appears.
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
                // Dismissal starts the next load at once instead of waiting for onResume.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Only logs; interstitialAd keeps its value, so the same ad stays referenced.
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
            }
        };
    }

    /**
     * Finds the banner in the layout and requests an ad. Then attaches a listener that shows the
     * banner on success and removes it from the layout on failure. Needs setContentView to have
     * run; called from onCreate and every onResume.
     */
    public void loadBannerAd() {
        bannerAd = findViewById(R.id.ad_view);

        // Create an ad request and start loading the banner.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        bannerAd.loadAd(adRequestBuilder.build());

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e(tag, "AdMob Banner Ad Loaded");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                // A click is logged as a SELECT_CONTENT event whose id and content type name the
                // action.
                eventParams = new Bundle();
                eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), loadAdError.getMessage(), tag);
                // GONE frees the banner's space instead of leaving an empty gap.
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(tag, "AdMob Banner Ad Closed");
            }
        });
    }

}
