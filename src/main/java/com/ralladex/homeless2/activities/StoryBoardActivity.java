/*
 * Shows a story screen: a title and text taken from the launching intent, a randomly chosen death
 * image, a blinking title, a banner ad and a preloaded full-screen ad. The player is read from
 * shared preferences as JSON in onCreate and written back in every onPause. onContinue clears all
 * saved preferences, rebuilds the player keeping only its name, shows the full-screen ad if one
 * has finished loading, then returns to MainActivity. Both ads are requested from onCreate and
 * again from each onResume, and the interstitialAd field is filled asynchronously by the load
 * callback.
 */
package com.ralladex.homeless2.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;

import app.ui.listeners.ClickHandler;
import app.ui.listeners.LogUtil;

import com.google.gson.Gson;

import model.Player;

import app.listeners.JsonParser;

import pa.GameUtils;

import java.util.Random;

/**
 * The animation listener is implemented only so the activity can be registered on the blink
 * animation; all three callbacks do nothing.
 */
public class StoryBoardActivity extends AppCompatActivity implements Animation.AnimationListener {

    /**
     * Serves as the log tag and, in onResume, as both the item id and the content type of the
     * analytics event.
     */
    public final String tag = getClass().getSimpleName();
    public FirebaseAnalytics analytics;
    /**
     * Rebuilt for every event and shared by onResume, the banner click handler and the
     * interstitial show handler.
     */
    public Bundle analyticsBundle;

    public TextView titleView;
    public ImageView storyImage;
    public TextView storyText;

    public Animation blinkAnimation;

    /**
     * Non-null only between a successful load and the ad being shown or dismissed, or a later load
     * failing; onContinue checks it to decide whether to show an ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Reassigned at the end of each loadInterstitialAd call and attached to the ad when its
     * asynchronous load completes.
     */
    public FullScreenContentCallback interstitialCallback;
    /**
     * Written only by loadInterstitialAd; loadBannerAd builds its own local request of the same
     * name.
     */
    public AdRequest adRequest;
    public AdView adView;

    /**
     * Persisted as JSON under SP_USER in onPause and replaced by a fresh player of the same name
     * in onContinue.
     */
    public Player user;



    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    /**
     * Finishes without calling super, so back only closes this screen; the toolbar home button is
     * routed here too.
     */
    @Override
    public void onBackPressed() {
        StoryBoardActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");

        setContentView(R.layout.activity_storyboard);

        analytics = FirebaseAnalytics.getInstance(StoryBoardActivity.this);

        // The same preference file is opened again in onPause and onContinue.
        final SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
        final String sharedPreferenceUser = sharedPreferences.getString("SP_USER", "");
        // An empty stored string means no saved player, so a new one named from the text_name
        // resource is created; otherwise the JSON is parsed into a Player.
        user = !sharedPreferenceUser.equals("") ? JsonParser.fromJson(sharedPreferenceUser, Player.class) : new Player(getString(R.string.text_name));
        sharedPreferences.getBoolean("SP_LOGGED_IN", false);

        // The ad loads start before the story views are looked up; loadBannerAd finds its own
        // view.
        loadBannerAd();
        loadInterstitialAd();

        titleView = findViewById(R.id.text_story_title);
        storyImage = findViewById(R.id.image_story);
        storyText = findViewById(R.id.text_story);

        // set custom font
        titleView.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        // The blink8 animation is started on the title straight after loading, with this activity
        // as its listener.
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink8);
        blinkAnimation.setAnimationListener(this);
        titleView.startAnimation(blinkAnimation);

        storyImage.setClickable(true);
        storyImage.setOnClickListener(new ClickHandler(this));

        final Button continueButton = findViewById(R.id.button_continue);
        continueButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        // Any exception while filling the text is logged and swallowed, and in that case
        // loadDeathImage is skipped, so the image stays empty.
        try {
            titleView.setText(getIntent().getStringExtra("EXTRA_TITLE"));
            storyText.setText(getIntent().getStringExtra("EXTRA_STORY"));
            loadDeathImage();
        } catch (final Exception exception) {
            Log.e(tag, exception.toString());
        }
    }

    /**
     * Actions to complete when this activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");
        // The banner is destroyed only if loadBannerAd ran and found the view.
        if (adView != null) adView.destroy();
    }

    /**
     * Navigate backwards through the app when the back button is pressed. This code is triggered
     * from the toolbar.
     * @param item the clicked MenuItem.
     * @return true if the event was handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // android.R.id.home is the toolbar's up arrow.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
        // The banner is paused, and any open keyboard is hidden before the player is saved.
        if (adView != null) adView.pause();
        GameUtils.hideKeyboard(this);

        // Save the user's state
        final SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
        final SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // put current user
        sharedPreferencesEditor.putString("SP_USER", user != null ? new Gson().toJson(user) : new Gson().toJson(new Player(getString(R.string.text_name))));
        // apply the changes
        sharedPreferencesEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");

        if (adView != null) adView.resume();
        // On first start both onCreate and onResume run, so each ad is requested twice in a row.
        loadBannerAd();
        loadInterstitialAd();

        analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        // Logs a SELECT_ITEM event with the class name on every resume.
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, analyticsBundle);
    }

    /**
     * Display a random death image.
     */
    public void loadDeathImage() {
        // Randomly display a death scene image.
        final Random random = new Random();
        // nextInt(12) returns 0 to 11, so number is 1 to 12; for example a draw of 4 gives 5 and
        // loads image 05. The default branch runs only if this range changes.
        final int number = random.nextInt(12) + 1;
        switch (number) {
            case 1:
                // Each case loads its numbered image into storyImage through Glide bound to the
                // application context, so the request follows the app's lifecycle rather than this
                // activity's.
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F01-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 2:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F02-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 3:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F03-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 4:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F04-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 5:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F05-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 6:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F06-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 7:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F07-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 8:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F08-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 9:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F09-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 10:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F10-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 11:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F11-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            case 12:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F12-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
            default:
                Glide.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/deaths%2F00-death.png?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(storyImage);
                break;
        }
    }

    /**
     * Handler method for when the player taps to the continue option on the screen.
     * @param view the view from which this method was triggered.
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    public void onContinue(final View view) {
        // remove all the saved shared preferences first.
        final SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
        final SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // Clearing removes every key, including SP_USER and SP_LOGGED_IN; the onPause that follows
        // finish() then writes the rebuilt player back under SP_USER.
        sharedPreferencesEditor.clear();
        sharedPreferencesEditor.apply();

        // Only the name carries over, and the rest of the player's state is whatever a new Player
        // starts with.
        final String username = user.getName();
        user = null;
        user = new Player(username);

        // show() does not block, so the main screen is started at once, without waiting for the ad
        // to be dismissed.
        if (interstitialAd != null) {
            // Show the ad.
            interstitialAd.show(this);

        } else {
            Log.e(tag, "Interstitial Ad wasn't ready yet.");
        }

        // punt back to the main screen
        startActivity(new Intent(StoryBoardActivity.this, MainActivity.class));
        // Finishing removes this screen from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    /**
     * Each call builds a new request and attaches a new listener to the same banner view.
     */
    public void loadBannerAd() {

        // AdMob
        adView = findViewById(R.id.ad_view);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(tag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError adError) {
                // Code to be executed when an ad request fails.
                LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), adError.getMessage(), tag);
                // GONE also frees the banner's layout space when no ad is available.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e(tag, "AdMob Banner Ad Loaded");
                // Makes the banner visible again once a later request succeeds.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d(tag, "AdMob Banner Ad Clicked");
                analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                // Banner clicks are logged as SELECT_CONTENT with a fixed label as id and type.
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
            }
        });
    }

    public void loadInterstitialAd() {
         adRequest = new AdRequest.Builder().build();
         // The ad unit id comes from a string resource, and the result arrives later through this
         // callback.
         InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final @NonNull InterstitialAd ia) {
                        Log.d(tag, "Interstitial Ad Loaded");
                        // Stored so that onContinue can show it.
                        interstitialAd = ia;
                        // Attaches whatever interstitialCallback holds when the load completes,
                        // normally the one assigned below.
                        ia.setFullScreenContentCallback(interstitialCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(final @NonNull LoadAdError loadAdError) {
                        // Handle the error
                        LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "), loadAdError.getMessage(), tag);
                        // Clearing the field makes onContinue skip showing and just log.
                        interstitialAd = null;
                        // The next load starts in onResume.
                    }
                }
        );

        // The load started above completes asynchronously; onAdLoaded attaches this callback to
        // its ad.
        interstitialCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(tag, "Interstitial Ad Shown");
                // Cleared as soon as the ad is shown, so the same ad cannot be shown twice.
                interstitialAd = null;
                analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d(tag, "Interstitial Ad Dismissed");
                // Set the ad reference to null so you don't show the ad a second time.
                interstitialAd = null;
                // Dismissal starts the next load, even though after onContinue this activity is
                // already finishing.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(final @NonNull AdError adError) {
                // Called when ad fails to show.
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
            }
        };
    }
}
