/*
 * Runs the game's home screen. It keeps a Player that is stored as JSON under the SP_USER key in
 * the app's private SharedPreferences. loadUser reads that record into the user field,
 * refreshViews draws it into the stat views, and saveUser writes it back on pause, so changes made
 * while the screen is visible are persisted. onCreate only looks up views and loads ads, and
 * onResume, which Android calls after onCreate, reloads the player and fills the views. Buttons
 * open the Earn, Learn, Shop and Travel screens or a redeem-code dialog, and banner and
 * interstitial ads report to Firebase Analytics.
 */
package com.ralladex.homeless2.activities.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;

import java.util.List;

import app.listeners.JsonParser;

import ui.handlers.RedeemClickListener;
import ui.handlers.StatClickListener;

import model.Player;

import pa.GameUtils;

public class HomeActivity extends AppCompatActivity {
  public final String logTag = this.getClass().getSimpleName();
  public TextView nameText;
  public TextView ageText;
  public TextView cashText;
  public TextView lodgingTitle;
  public TextView lodgingText;
  public TextView transportTitle;
  public TextView transportText;
  public TextView educationTitle;
  public TextView educationText;
  public TextView countryTitle;
  public TextView countryText;
  public TextView healthTitle;
  public TextView hungerTitle;
  public TextView healthText;
  public TextView hungerText;
  public ProgressBar healthBar, hungerBar;
  public ImageView countryImage, profileImage, redeemImage;
  public LinearLayout healthLayout, hungerLayout;
  /**
   * redeemTapCount is never reset, so its value modulo 5 alone decides whether the redeem button
   * shows.
   */
  public int redeemTapCount, counter;
  /**
   * In-memory player. loadUser replaces it, refreshViews clamps its health and hunger in place,
   * and saveUser persists it.
   */
  public Player user;
  public String savedCodes;
  public List<String> codes;
  public AlertDialog.Builder redeemDialogBuilder;
  public AdView bannerAd;
  public AdRequest adRequest;
  /**
   * Holds an ad only while one is loaded and not yet shown. It is set by the load callback and
   * cleared on failure, show or dismissal, and onHome checks it before showing.
   */
  public InterstitialAd interstitialAd;
  public FullScreenContentCallback interstitialCallback;
  public FirebaseAnalytics analytics;
  public Bundle eventBundle;

  /**
   * The player is loaded here before the views exist, but the views are filled later in onResume,
   * so refreshViews is not called here.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e(logTag, "onCreate");
    setContentView(R.layout.activity_home);

    analytics = FirebaseAnalytics.getInstance(this);

    // Implicit load user.

    loadUser();

    // Load ads.

    loadBannerAd();
    loadInterstitialAd();

    // Initialise views.

    profileImage = findViewById(R.id.image_profile);
    redeemImage = findViewById(R.id.image_redeem);
    countryImage = findViewById(R.id.image_country);

    healthLayout = findViewById(R.id.layout_health_);
    hungerLayout = findViewById(R.id.layout_hunger_);

    // The health row passes index 0 and the hunger row index 1; the meaning of the index lives in
    // StatClickListener.
    healthLayout.setOnClickListener(new StatClickListener(this, 0));
    hungerLayout.setOnClickListener(new StatClickListener(this, 1));

    nameText = findViewById(R.id.text_name);
    ageText = findViewById(R.id.text_age);
    cashText = findViewById(R.id.text_cash);

    lodgingTitle = findViewById(R.id.text_lodging_title);
    lodgingText = findViewById(R.id.text_lodging);

    transportTitle = findViewById(R.id.text_transport_title);
    transportText = findViewById(R.id.text_transport);

    educationTitle = findViewById(R.id.text_education_title);
    educationText = findViewById(R.id.text_education);

    countryTitle = findViewById(R.id.text_country_title);
    countryText = findViewById(R.id.text_country);

    healthTitle = findViewById(R.id.text_health_title);
    hungerTitle = findViewById(R.id.text_hunger_title);
    healthText = findViewById(R.id.text_health);
    hungerText = findViewById(R.id.text_hunger);

    healthBar = findViewById(R.id.pb_health);
    hungerBar = findViewById(R.id.pb_hunger);

    // Set custom fonts.

    nameText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
    lodgingTitle.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
    transportTitle.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
    educationTitle.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
    countryTitle.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
    lodgingText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 0));
    transportText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 0));
    educationText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 0));
    countryText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 0));
    healthTitle.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
    hungerTitle.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
  }

  /**
   * Back always starts MainActivity as a new task and finishes this screen, so it never falls back
   * to whatever activity was below. refreshViews also calls this to leave the screen on an error.
   */
  @Override public void onBackPressed() {
    Intent intent = new Intent(this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.startActivity(intent);
    this.finish();
  }

  /**
   * The action bar's Up arrow takes the same route as Back; other items go to the default
   * handling.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * The player is re-read from preferences on every resume, so a record saved under SP_USER while
   * this screen was paused is shown. Both ad loads are repeated, and each resume logs a
   * SELECT_ITEM event with the class name as item and content type.
   */
  @Override public void onResume() {
    super.onResume();
    loadUser();
    refreshViews();
    if (bannerAd != null) {
      bannerAd.resume();
    }
    loadBannerAd();
    loadInterstitialAd();
    eventBundle = new Bundle();
    eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, logTag);
    eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, logTag);
    analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventBundle);
  }

  /**
   * Saving on pause also stores any clamping that refreshViews applied to health and hunger.
   */
  @Override public void onPause() {
    super.onPause();
    if (bannerAd != null) {
      bannerAd.pause();
    }
    saveUser();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (bannerAd != null) {
      bannerAd.destroy();
    }
  }

  // Every fifth tap reveals the redeem button.
  public void onToggleRedeem(View view) {
    // Worked example: taps 1 to 4 hide the button, tap 5 shows it, taps 6 to 9 hide it again, and
    // tap 10 shows it.
    ++redeemTapCount;
    if (redeemTapCount % 5 == 0) {
      redeemImage.setVisibility(View.VISIBLE);
    } else {
      redeemImage.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Each of these opens its screen on top of this one; coming back triggers onResume, which
   * reloads and redraws the player.
   */
  public void onEarn(View view) {
    startActivity(new Intent(HomeActivity.this, EarnActivity.class));
  }

  public void onLearn(View view) {
    startActivity(new Intent(HomeActivity.this, LearnActivity.class));
  }

  public void onShop(View view) {
    startActivity(new Intent(HomeActivity.this, ShopActivity.class));
  }

  public void onTravel(View view) {
    startActivity(new Intent(HomeActivity.this, TravelActivity.class));
  }

  /**
   * The dialog can be dismissed without action. Only the confirm button hands this activity and
   * the typed text to RedeemClickListener.
   */
  public void onDialogRedeem(View view) {
    // The field is built with the application context, while the dialog itself uses the activity.
    final EditText input = new EditText(getApplicationContext());
    input.setTextColor(getApplicationContext().getColor(R.color.text_edit));
    input.requestFocus();

    // Dialog.
    redeemDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
    redeemDialogBuilder.setView(input);
    redeemDialogBuilder.setIcon(R.drawable.img_redeem);
    redeemDialogBuilder.setMessage(getString(R.string.dialog_redeem_message));
    redeemDialogBuilder.setCancelable(true);
    redeemDialogBuilder.setPositiveButton(R.string.text_confirm, new RedeemClickListener(this, input));
    AlertDialog dialog = redeemDialogBuilder.create();
    dialog.setTitle(getString(R.string.dialog_redeem_title));
    dialog.show();
  }

  public void loadUser() {
    // The file name comes from a string resource. saveUser and saveCodes open the same file, so
    // all three share one store.
    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    String userJson = sharedPreferences.getString("SP_USER", "");
    // A missing or empty record yields a fresh Player named with the default name string. For
    // example, on first launch SP_USER is absent, getString returns "", and the else branch runs.
    if (userJson != null && !userJson.equals("")) {
      user = JsonParser.fromJson(userJson, Player.class);
    } else {
      user = new Player(getString(R.string.text_name));
    }
    sharedPreferences.getBoolean("SP_LOGGED_IN", false);
  }

  /**
   * Requires onCreate to have found the views and user to be non-null, which onResume guarantees
   * by calling loadUser first.
   */
  public void refreshViews() {
    Log.e(logTag, user.toString());
    nameText.setText(user.name);
    if (user.photo.equals("")) {
      profileImage.setImageResource(R.drawable.img_logo);
    } else {
      Glide.with(getApplicationContext()).load(R.drawable.img_logo).into(profileImage);
    }
    String ageValue = GameUtils.formatAge(user.days);
    String cashValue = GameUtils.formatCashPrefix(String.valueOf(user.cash));
    ageText.setText(ageValue);
    cashText.setText(cashValue);
    // Hunger and health are clamped to the range 0..300.
    String healthValue = "0";
    String hungerValue;
    // Worked example: hunger 350 becomes 300 and shows "300/300"; health -5 becomes 0 and shows
    // "0/300".
    if (user.hunger >= 300) {
      hungerValue = String.valueOf(300);
      user.hunger = 300;
    } else if (user.hunger <= 0) {
      user.hunger = 0;
      hungerValue = "0";
    } else {
      hungerValue = String.valueOf(user.hunger);
    }
    if (user.health >= 300) {
      healthValue = String.valueOf(300);
      user.health = 300;
    } else if (user.health <= 0) {
      user.health = 0;
    } else {
      healthValue = String.valueOf(user.health);
    }
    hungerText.setText(hungerValue + "/" + 300);
    healthText.setText(healthValue + "/" + 300);
    healthBar.setProgress(user.health);
    hungerBar.setProgress(user.hunger);
    // Any exception while showing the country, such as a NullPointerException when user.country is
    // null, is logged and the screen is left through onBackPressed.
    try {
      countryText.setText(user.country);
      // The country is compared with localized string resources, so it matches only in the
      // language it was stored in. Any unmatched value shows the generic country image.
      if (user.country.equals(getString(R.string.country_barbados))) {
        Glide.with(this).load(R.drawable.img_barbados).into(countryImage);
      } else if (user.country.equals(getString(R.string.country_uk))) {
        Glide.with(this).load(R.drawable.img_uk).into(countryImage);
      } else if (user.country.equals(getString(R.string.country_spain))) {
        Glide.with(this).load(R.drawable.img_spain).into(countryImage);
      } else if (user.country.equals(getString(R.string.country_usa))) {
        Glide.with(this).load(R.drawable.img_usa).into(countryImage);
      } else if (user.country.equals(getString(R.string.country_brazil))) {
        Glide.with(this).load(R.drawable.img_brazil).into(countryImage);
      } else if (user.country.equals(getString(R.string.country_france))) {
        Glide.with(this).load(R.drawable.img_france).into(countryImage);
      } else {
        Glide.with(this).load(R.drawable.img_country).into(countryImage);
      }
    } catch (Exception e) {
      Log.e(logTag, "ERROR: " + e.toString());
      onBackPressed();
    }
    // An empty stored value means nothing was chosen yet, and the default label resource is shown
    // instead.
    if (user.lastLodging.equals("")) {
      lodgingText.setText(getString(R.string.text_lodging));
    } else {
      lodgingText.setText(user.lastLodging);
    }
    if (user.lastTransport.equals("")) {
      transportText.setText(getString(R.string.text_transport));
    } else {
      transportText.setText(user.lastTransport);
    }
    if (user.lastEducation.equals("")) {
      educationText.setText(getString(R.string.text_education));
    } else {
      educationText.setText(user.lastEducation);
    }
  }

  /**
   * Writes savedCodes and usedCodes joined by a comma under SP_CODES. For example, "A" and "B"
   * become "A,B". apply() writes in the background and reports no failure.
   */
  public void saveCodes(String usedCodes) {
    GameUtils.hideKeyboard(this);
    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("SP_CODES", savedCodes + "," + usedCodes);
    editor.apply();
  }

  /**
   * If user is null, a fresh default Player is written, so the next loadUser still finds a JSON
   * record rather than an empty one.
   */
  public void saveUser() {
    GameUtils.hideKeyboard(this);
    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("SP_USER", user != null ? new Gson().toJson(user) : new Gson().toJson(new Player(getString(R.string.text_name))));
    editor.apply();
  }

  public void loadBannerAd() {
    // The view is looked up again on each call, so this works from onCreate and onResume, but only
    // after setContentView.
    bannerAd = findViewById(R.id.ad_view);
    AdRequest adRequest = new AdRequest.Builder().build();
    bannerAd.loadAd(adRequest);
    // A successful load makes the banner visible and a failed load removes it from the layout.
    // Clicks are logged to analytics as SELECT_CONTENT.
    bannerAd.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        Log.e(logTag, "AdMob Banner Ad Loaded");
        bannerAd.setVisibility(View.VISIBLE);
      }

      @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e(logTag, "AdMob Banner Ad Failed To Load: " + loadAdError.getMessage());
        bannerAd.setVisibility(View.GONE);
      }

      @Override public void onAdOpened() {
        Log.d(logTag, "AdMob Banner Ad Opened");
      }

      @Override public void onAdClicked() {
        Log.d(logTag, "AdMob Banner Ad Clicked");
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
      }

      @Override public void onAdClosed() {
        Log.d(logTag, "AdMob Banner Ad Closed");
      }
    });
  }

  public void loadInterstitialAd() {
    adRequest = new AdRequest.Builder().build();
    // The load is asynchronous: the ad arrives in onAdLoaded, which hands it the content callback
    // set below.
    InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
      @Override public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.e(logTag, "Interstitial Ad Failed To Load: " + loadAdError.getMessage());
        interstitialAd = null;
        // The next load starts in onResume.
      }

      @Override public void onAdLoaded(@NonNull InterstitialAd ad) {
        Log.d(logTag, "Interstitial Ad Loaded");
        interstitialAd = ad;
        ad.setFullScreenContentCallback(interstitialCallback);
      }
    });
    // The content callback each loaded ad gets.
    interstitialCallback = new FullScreenContentCallback() {
      @Override public void onAdDismissedFullScreenContent() {
        Log.d(logTag, "Interstitial Ad Dismissed");
        interstitialAd = null;
        // Dismissal starts the next load straight away, so an ad can be ready for the next onHome.
        loadInterstitialAd();
      }

      @Override public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.e(logTag, "Interstitial Ad Failed To Show: " + adError.getMessage());
      }

      // Clearing the reference on show keeps onHome from showing the same ad twice.
      @Override public void onAdShowedFullScreenContent() {
        Log.d(logTag, "Interstitial Ad Shown");
        interstitialAd = null;
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
      }
    };
  }

  /**
   * Shows the interstitial only when one is loaded. Otherwise the tap just logs and does nothing
   * else.
   */
  public void onHome(View view) {
    if (interstitialAd != null) {
      interstitialAd.show(this);
    } else {
      Log.e(logTag, "Interstitial Ad wasn't ready yet.");
    }
  }
}
