/*
 * Shows the player's name, hunger, health, cash and local bank on the earning screen, and links to
 * the bank, legal jobs, crime jobs and other game screens. The player is rebuilt from JSON in
 * shared preferences on create and on every resume, clamped and rendered in onResume, then written
 * back as JSON in onPause. Because the player is saved on pause and reloaded on resume, changes
 * another screen saves to the same key show up when this screen returns. A banner ad and an
 * interstitial ad are requested in onCreate and again on each resume. The interstitial ad is shown
 * from the earn button, and analytics events are logged for screen views and ad interactions.
 */
package com.ralladex.homeless2.activities.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.earn.BankActivity;
import com.ralladex.homeless2.activities.game.earn.CriminalJobsActivity;
import com.ralladex.homeless2.activities.game.earn.JobsActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.appcompat.app.AppCompatActivity;

import text.FractionFormatter;

import ui.handlers.ActivityClickListener;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.gson.Gson;

import app.ui.listeners.LogUtil;

import model.Player;

import app.listeners.JsonParser;

import pa.GameUtils;

import java.util.Objects;

public class EarnActivity extends AppCompatActivity {

	/**
	 * Used as the log tag and as the analytics item id and content type, so both carry this
	 * class's simple name.
	 */
	public final String logTag = this.getClass().getSimpleName();
	public AdRequest adRequest;
	public AdView bannerAd;
	/**
	 * Holds only a loaded ad not yet shown; it is null before loading finishes, after a failed
	 * load and once an ad is shown or dismissed, which is what onEarn checks.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Built at the end of loadInterstitialAd and attached to each ad in onAdLoaded.
	 */
	public FullScreenContentCallback interstitialCallback;
	public FirebaseAnalytics analytics;
	/**
	 * Shared by every analytics event here; each event replaces it with a fresh bundle before
	 * logging.
	 */
	public Bundle eventParams;
	/**
	 * Set by loadUser, and possibly changed by the clamping in onResume before onPause saves it.
	 */
	public Player player;

	public TextView nameText, hungerText, healthText, cashText, bankText;
	public ProgressBar healthBar, hungerBar;
	public ImageView bankImage;
	public RelativeLayout hungerLayout, healthLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(logTag, "onCreate");
		setContentView(R.layout.activity_earn);
		analytics = FirebaseAnalytics.getInstance(this);
		// load user
		loadUser();
		// load ads
		loadBannerAd();
		// The ads load before the views below are looked up; loadBannerAd finds its own ad view,
		// so this order does not depend on those lookups.
		loadInterstitialAd();
		// profile
		ImageView profileImg = findViewById(R.id.image_profile);
		healthLayout = findViewById(R.id.layout_health);
		hungerLayout = findViewById(R.id.layout_hunger);
		// The two layouts get the same listener type and differ only in the index passed, 0 for
		// health and 1 for hunger.
		healthLayout.setOnClickListener(new ActivityClickListener(this, 0));
		hungerLayout.setOnClickListener(new ActivityClickListener(this, 1));
		// bank
		bankImage = findViewById(R.id.image_bank);
		// text views
		nameText = findViewById(R.id.text_name);
		nameText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), Typeface.BOLD));
		hungerText = findViewById(R.id.text_hunger);
		healthText = findViewById(R.id.text_health);
		cashText = findViewById(R.id.text_cash);
		bankText = findViewById(R.id.text_bank);
		bankText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), Typeface.BOLD));
		// jobs text
		TextView job = findViewById(R.id.text_jobs);
		job.setTypeface(GameUtils.loadTypeface(getApplicationContext(), Typeface.BOLD));
		// crime text
		TextView crime = findViewById(R.id.text_crime);
		crime.setTypeface(GameUtils.loadTypeface(getApplicationContext(), Typeface.BOLD));
		// progress bars
		healthBar = findViewById(R.id.pb_health);
		hungerBar = findViewById(R.id.pb_hunger);
	}

	public void onHome(View view) {
		this.onBackPressed();
	}

	public void loadUser() {
		// get player from shared preferences
		Context context = this.getApplicationContext();
		// The same preference file and the SP_USER key are used by onPause, so this reads back
		// what the last pause wrote.
		SharedPreferences sharedPref = context.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		// An empty string is the default when the key is absent. In that case a new player is made
		// with the default name string, so the player is never null after this method.
		String userJson = sharedPref.getString("SP_USER", "");
		// player exists??
		if (!userJson.equals("")) player = JsonParser.fromJson(userJson, Player.class);
		else player = new Player(getString(R.string.text_name));
		// check if user is logged in
		sharedPref.getBoolean("SP_LOGGED_IN", false);
	}

	public void onBank(View view) {
		Intent i = new Intent(this, BankActivity.class);
		this.startActivity(i);
	}

	public void onJobs(View view) {
		Intent i = new Intent(this, JobsActivity.class);
		this.startActivity(i);
	}

	public void onCrime(View view) {
		Intent i = new Intent(this, CriminalJobsActivity.class);
		this.startActivity(i);
	}

	public void onEarn(View view) {
		// The ad is shown only if one has loaded and not yet been shown. Otherwise the click only
		// logs, and no new load starts here.
		if (interstitialAd != null) interstitialAd.show(this);
		else Log.e(logTag, "Interstitial Ad wasn't ready yet.");
	}

	public void onLearn(View view) {
		Intent i = new Intent(this, LearnActivity.class);
		this.startActivity(i);
		// Unlike bank, jobs and crime, the learn, shop and travel screens replace this one, so
		// going back from them does not return here.
		finish();
	}

	public void onShop(View view) {
		Intent i = new Intent(this, ShopActivity.class);
		this.startActivity(i);
		finish();
	}

	public void onTravel(View view) {
		Intent i = new Intent(this, TravelActivity.class);
		this.startActivity(i);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			this.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(logTag, "onPause");
		// The banner field can still be null if the screen pauses before loadBannerAd has assigned
		// it.
		if (bannerAd != null) bannerAd.pause();
		// hide keyboard
		GameUtils.hideKeyboard(this);
		// save user to shared prefs
		Context context = this.getApplicationContext();
		SharedPreferences sp = context.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// If there is no player, a fresh default player is saved instead, so the key always ends
		// up holding player JSON.
		if (player != null) editor.putString("SP_USER", new Gson().toJson(player));
		else editor.putString("SP_USER", new Gson().toJson
				(new Player(getString(R.string.text_name))));
		// Applied asynchronously. The save runs on pause, before a newly opened screen resumes, so
		// that screen can read the current player.
		editor.apply();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(logTag, "onDestroy");
		if (bannerAd != null) bannerAd.destroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(logTag, "onResume");
		// load user
		loadUser();
		// name text
		nameText.setText(player.name);
		// figure out hunger text
		String hunger, hungerFraction = "";
		// The value is clamped to 0..300 and written back into the player, so a clamped value is
		// also saved on pause; for example, hunger 350 is shown and stored as 300, and -20 as 0.
		if (player.hunger >= 300) {
			hunger = String.valueOf(300);
			player.hunger = 300;
		} else if (player.hunger <= 0) {
			hunger = String.valueOf(0);
			player.hunger = 0;
		} else {
			hunger = String.valueOf(player.hunger);
		}
		// figure out health text
		String health;
		// Health is clamped the same way to 0..300 before it feeds the text and the progress bar.
		if (player.health >= 300) {
			health = String.valueOf(300);
			player.health = 300;
		} else if (player.health <= 0) {
			health = String.valueOf(0);
			player.health = 0;
		} else {
			health = String.valueOf(player.health);
		}
		// hunger and health text
		hungerFraction = FractionFormatter.format(hunger, "/", 300);
		// This call receives the hunger text view and the formatted hunger fraction, and its
		// returned string becomes the health text.
		String healthFraction = ProgressFormatter.setTextAndJoin(hungerText, hungerFraction, health, "/", 300);
		healthText.setText(healthFraction);
		// progress bars
		healthBar.setProgress(player.health);
		// Both bars take the clamped values, so they never get a number outside 0..300.
		hungerBar.setProgress(player.hunger);
		// cash text
		String cash = GameUtils.formatCashPrefix(String.valueOf(player.cash));
		cashText.setText(cash);
		// figure out bank text
		Objects.requireNonNull(player);
		// Each listed country picks a matching bank name string and image. Any other country falls
		// through to the generic bank title and image.
		switch (player.country) {
			case "Spain":
				bankText.setText(R.string.text_bank_es);
				Glide.with(getApplicationContext()).load(R.drawable.img_spain_es).into(bankImage);
				break;
			case "Brazil":
				bankText.setText(R.string.text_bank_br);
				Glide.with(getApplicationContext()).load(R.drawable.img_bank_br).into(bankImage);
				break;
			case "United Kingdom":
				bankText.setText(R.string.text_bank_uk);
				Glide.with(getApplicationContext()).load(R.drawable.img_bank_uk).into(bankImage);
				break;
			case "France":
				bankText.setText(R.string.text_bank_fr);
				Glide.with(getApplicationContext()).load(R.drawable.img_bank_fr).into(bankImage);
				break;
			case "United States":
				bankText.setText(R.string.text_bank_us);
				Glide.with(getApplicationContext()).load(R.drawable.img_bank_us).into(bankImage);
				break;
			case "Barbados":
				bankText.setText(R.string.text_bank_bb);
				Glide.with(getApplicationContext()).load(R.drawable.img_bank_bb).into(bankImage);
				break;
			default:
				bankText.setText(R.string.text_bank_title);
				Glide.with(getApplicationContext()).load(R.drawable.img_bank).into(bankImage);
				break;
		}
		// resume or load ads
		if (bannerAd != null) bannerAd.resume();
		// The banner is loaded again on every resume after the old one is resumed, and a new
		// interstitial request is also made each time.
		loadBannerAd();
		loadInterstitialAd();
		// firebase event
		eventParams = new Bundle();
		// Logs a select-item event per resume with this screen's class name as both item id and
		// content type.
		eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, logTag);
		eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, logTag);
		analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventParams);
	}

	// info
	public void onShowInfo(View view) {
		// Both values come from the bars' current progress, which onResume has set to the clamped
		// 0..300 stats, with 100 and 300 as the other arguments; the two parts are joined with a
		// colon for the info toast.
		int healthPercent = ProgressUtils.scaledProgress(healthBar, 100, 300);
		int hungerPercent = ProgressUtils.scaledProgress(hungerBar, 100, 300);
		String health = healthPercent + "% " + getString(R.string.text_health_);
		String hunger = hungerPercent + "% " + getString(R.string.text_hunger_);
		String progress = health + ":" + hunger;
		GameUtils.showInfoToast(this, progress);
	}

	@Override
	public void onBackPressed() {
		// Back always finishes this screen directly, and both the home view handler and the
		// toolbar home item route here.
		finish();
	}

	// banner ad
	public void loadBannerAd() {
		// look up the ad view
		bannerAd = findViewById(R.id.ad_view);
		// create an ad request
		AdRequest bannerRequest = new AdRequest(new AdRequest.Builder());
		// start loading the ad
		bannerAd.loadAd(bannerRequest);
		// set ad listener
		bannerAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// code to execute when an ad finishes loading
				Log.e(logTag, "AdMob Banner Ad Loaded");
				// The banner stays hidden until an ad arrives; after a failed load it is set to
				// GONE so it takes no layout space.
				bannerAd.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				// code to execute when an ad request fails
				LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), error.getMessage(), logTag);
				bannerAd.setVisibility(View.GONE);
			}

			@Override
			public void onAdOpened() {
				// code to execute when the ad opens
				Log.d(logTag, "AdMob Banner Ad Opened");
			}

			@Override
			public void onAdClicked() {
				// code to execute when a user clicks an ad
				Log.d(logTag, "AdMob Banner Ad Clicked");
				// Replaces the shared bundle, then logs a select-content event tagged as a banner
				// click.
				eventParams = new Bundle();
				eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
				eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
				analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
			}

			@Override
			public void onAdClosed() {
				// code to execute when a user finishes viewing the ad
				Log.d(logTag, "AdMob Banner Ad Closed");
			}
		});
	}

	// interstitial ad
	public void loadInterstitialAd() {
		// create ad request
		AdRequest.Builder builder = new AdRequest.Builder();
		// The request is stored in a field, but it is only used for this load.
		adRequest = new AdRequest(builder);
		// load ad
		InterstitialAd.load(this, this.getString(R.string.interstitial_ad_unit_id),
				adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						Log.d(logTag, "Interstitial Ad Loaded");
						interstitialAd = ad;
						// This passes whatever callback the field holds when the ad finishes
						// loading.
						ad.setFullScreenContentCallback(interstitialCallback);
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadError) {
						LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "), loadError.getMessage(), logTag);
						interstitialAd = null;
						// The next load starts in onResume.
					}
				});
		// set full screen listener, handed to each ad as it loads
		interstitialCallback = new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
				Log.d(logTag, "Interstitial Ad Shown");
				// Clearing on show means a second earn click cannot show the same ad again.
				interstitialAd = null;
				// firebase event
				eventParams = new Bundle();
				eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
				eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
				analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				Log.d(logTag, "Interstitial Ad Dismissed");
				// Each dismissal starts the next load, so a new ad can be ready for the next earn
				// click without waiting for a resume.
				interstitialAd = null;
				// load another ad
				loadInterstitialAd();
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// A failed show leaves the field unchanged, and no reload is started from here.
				LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), logTag);
			}
		};
	}
}
