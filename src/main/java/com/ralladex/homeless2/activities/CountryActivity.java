/*
 * Lets the player pick a home country from six tappable rows and then moves on to the story
 * screen. onCreate restores the Player from the SP_USER JSON in shared preferences, or makes a
 * default one, and gives each row a CountryButtonListener carrying its own integer. It then shows
 * an explanatory dialog. selectCountry writes the chosen country name into the Player, starts
 * StoryActivity and finishes. onPause then serializes the Player back into SP_USER, which is how
 * the choice reaches the next screen, while the banner ad is loaded in onCreate and again on every
 * resume.
 */
package com.ralladex.homeless2.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;

import app.listeners.CancelDialogListener;
import app.listeners.CountryButtonListener;
import app.listeners.JsonParser;

import model.Player;
import pa.GameUtils;

import com.google.gson.Gson;

public class CountryActivity extends AppCompatActivity {

    /**
     * Simple class name, used as the log tag and as both analytics parameters in onResume.
     */
    public final String tag = this.getClass().getSimpleName();
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;

    public AdView adView;

    public LinearLayout layoutFrance;
    public LinearLayout layoutBrazil;
    public LinearLayout layoutUsa;
    public LinearLayout layoutSpain;
    public LinearLayout layoutUk;
    public LinearLayout layoutBarbados;

    public TextView textFrance;
    public TextView textBrazil;
    public TextView textUsa;
    public TextView textSpain;
    public TextView textUk;
    public TextView textBarbados;

    /**
     * Kept as a field, but the dialog is only built from it in onCreate.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * Restored in onCreate and written back to SP_USER in onPause; selectCountry changes only its
     * country.
     */
    public Player player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");

        // Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        // Initialize Main
        setContentView(R.layout.activity_country);

        // Initialize Shared Preferences
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // Check Stored Player Exists
        String playerJson = sharedPref.getString("SP_USER", "");

        // If A Stored Player Exists, Assign It To The Player Object
        if (playerJson != null && !playerJson.equals("")) {
            // JsonParser rebuilds the Player from the JSON that onPause stored with Gson.
            player = JsonParser.fromJson(playerJson, Player.class);
        } else {
            // A missing or empty SP_USER value falls back to a new Player named from the text_name
            // resource.
            player = new Player(getString(R.string.text_name));
        }

        // Check Logged In Status
        sharedPref.getBoolean("SP_LOGGED_IN", false);

        // Initialize Banner Ad
        loadBannerAd();

        // Initialize UI Elements
        layoutFrance = findViewById(R.id.layout_france);
        layoutBrazil = findViewById(R.id.layout_brazil);
        layoutUsa = findViewById(R.id.layout_usa);
        layoutSpain = findViewById(R.id.layout_spain);
        layoutUk = findViewById(R.id.layout_uk);
        layoutBarbados = findViewById(R.id.layout_barbados);

        // Each row gets its own listener with a fixed integer, from 0 for France through 5 for
        // Barbados, in the order the rows are looked up.
        layoutFrance.setOnClickListener(new CountryButtonListener(this, 0));
        layoutBrazil.setOnClickListener(new CountryButtonListener(this, 1));
        layoutUsa.setOnClickListener(new CountryButtonListener(this, 2));
        layoutSpain.setOnClickListener(new CountryButtonListener(this, 3));
        layoutUk.setOnClickListener(new CountryButtonListener(this, 4));
        layoutBarbados.setOnClickListener(new CountryButtonListener(this, 5));

        ImageView imageFrance = findViewById(R.id.image_france);
        ImageView imageBrazil = findViewById(R.id.image_brazil);
        ImageView imageUsa = findViewById(R.id.image_usa);
        ImageView imageSpain = findViewById(R.id.image_spain);
        ImageView imageUk = findViewById(R.id.image_uk);
        ImageView imageBarbados = findViewById(R.id.image_barbados);

        textFrance = findViewById(R.id.text_france);
        textBrazil = findViewById(R.id.text_brazil);
        textUsa = findViewById(R.id.text_usa);
        textSpain = findViewById(R.id.text_spain);
        textUk = findViewById(R.id.text_uk);
        textBarbados = findViewById(R.id.text_barbados);

        // Typeface 1 from GameUtils is applied to all six country labels.
        textFrance.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        textBrazil.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        textUsa.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        textSpain.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        textUk.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        textBarbados.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        // Custom Alert Dialog
        dialogBuilder = new AlertDialog.Builder(this);
        // Set Icon
        dialogBuilder.setIcon(R.drawable.img_country);
        // Set Message
        dialogBuilder.setMessage(R.string.dialog_country_message);
        // Set Cancelable
        dialogBuilder.setCancelable(true);
        // Set OK Button
        dialogBuilder.setPositiveButton(android.R.string.ok, CancelDialogListener.INSTANCE);

        // The dialog is created and shown on every onCreate, so it appears again whenever the
        // activity is recreated; the cancelable flag set above also lets the back key close it.
        AlertDialog chooseCountryDialog = dialogBuilder.create();
        // The title is set on the created dialog rather than on the builder.
        chooseCountryDialog.setTitle(R.string.dialog_country_title);
        chooseCountryDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clean Up Ad View
        if (adView != null) {
            // Frees the banner's resources; the null check covers a banner view that was never
            // found.
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // AdView onResume
        if (adView != null) {
            // Resumes a banner paused in onPause before a fresh request is made below.
            adView.resume();
        }

        // Attempt To Load Ad
        loadBannerAd();

        // Logs a SELECT_ITEM event naming this screen on every resume, so each return to it is
        // counted again.
        analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, analyticsBundle);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause Ad view
        if (adView != null) {
            // Pauses the banner while the screen is not in the foreground.
            adView.pause();
        }

        // Hide Keyboard
        GameUtils.hideKeyboard(this);

        // Store Shared Preferences
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // The editor collects the SP_USER write; apply() below updates the in-memory preferences
        // at once and writes to disk in the background.
        SharedPreferences.Editor editor = sharedPref.edit();

        // Store Player
        if (player != null) {
            // Android runs this onPause before the started StoryActivity's onCreate, so the
            // country set in selectCountry is already in SP_USER when that screen reads it.
            editor.putString("SP_USER", new Gson().toJson(player));
        } else {
            // With no player, a default one is stored so SP_USER always holds a valid Player JSON
            // after a pause.
            editor.putString("SP_USER", new Gson().toJson(new Player(getString(R.string.text_name))));
        }

        // Apply Changes
        editor.apply();
    }

    /**
     * Index 1 stores the country_france string, 2 Brazil, 3 United States, 4 Spain, 5 United
     * Kingdom and 6 Barbados; any other index leaves player.country unchanged. Example: index 4
     * stores the country_spain resource string, then the story screen starts either way.
     */
    public void selectCountry(int index) {
        if(index == 6) {
            player.country = getString(R.string.country_barbados);
        } else if(index == 5) {
            player.country = getString(R.string.country_uk);
        } else if(index == 4) {
            player.country = getString(R.string.country_spain);
        } else if(index == 3) {
            player.country = getString(R.string.country_usa);
        } else if(index == 2) {
            player.country = getString(R.string.country_brazil);
        } else if(index == 1) {
            player.country = getString(R.string.country_france);
        }

        Intent intent = new Intent(this, StoryActivity.class);
        startActivity(intent);

        // Finishing removes this screen from the back stack, so back from the story screen does
        // not return here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow is handled like back and finishes the activity; every other item goes
        // to the superclass.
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
        // Back only finishes, with no confirmation.
        finish();
    }

    /**
     * Looks up the banner view, starts an ad request and installs a listener that shows the banner
     * when an ad loads and hides it when a load fails. It runs from both onCreate and onResume, so
     * the listener is replaced on each call.
     */
    public void loadBannerAd() {
        // Attempt to load an ad
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);

        // Listen for events
        adView.setAdListener(new AdListener() {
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
                // GONE also frees the banner's layout space when no ad can be shown.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Called when an ad is received.
                Log.e(tag, "AdMob Banner Ad Loaded");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                // Called when an ad opens an overlay that covers the screen.
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                // Click events reuse the analyticsBundle field, replacing the screen bundle made
                // in onResume.
                analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
            }
        });
    }
}
