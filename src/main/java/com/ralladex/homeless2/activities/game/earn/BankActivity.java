/*
 * Shows the player's name, cash and bank balance under a bank title and image picked by the
 * player's country, and serves banner, rewarded and interstitial ads. onCreate must read the
 * player from shared preferences before the country switch and the interest step, because both
 * read it. If the bank holds at least 200, interest is paid once more than 30 days have passed
 * since a saved snapshot, and then a new snapshot is written. The player is written back as JSON
 * on every pause. Each resume reloads all three ads and refreshes the balance text.
 */
package com.ralladex.homeless2.activities.game.earn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralladex.homeless2.R;

import app.listeners.JsonParser;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ui.listeners.DialogClickHandler;
import app.ui.listeners.CancelDialogListener;
import model.Player;
import ui.ActionClickHandler;
import pa.GameUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BankActivity extends AppCompatActivity {

    /**
     * The class's simple name, used as the log tag and as the item id and content type of the
     * screen-view analytics event in onResume.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Set in onCreate before any other method reads it. Only saveUser checks it for null; the
     * others use it directly.
     */
    public Player user;
    public ImageView profileImage;
    public LinearLayout withdrawLayout;
    public LinearLayout depositLayout;
    public TextView nameText;
    public TextView cashText;
    public TextView bankText;
    public TextView bankTitleText;
    public EditText amountInput;
    public String bankTitle;
    /**
     * Non-null only between a successful load and the moment the ad is shown; it is cleared when
     * the load fails, when the ad is shown and when it is dismissed.
     */
    public InterstitialAd interstitialAd;
    public FullScreenContentCallback interstitialCallback;
    public AdView bannerAdView;
    /**
     * Shared by the rewarded and interstitial loaders, each of which replaces it with a fresh
     * request.
     */
    public AdRequest adRequest;
    public Bundle eventBundle;
    public FirebaseAnalytics analytics;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Holds a loaded rewarded ad; it is cleared when a load fails or the ad is dismissed.
     */
    public RewardedAd rewardedAd;
    public FullScreenContentCallback rewardedCallback;
    public long pendingAmount;
    public long pendingInterest;


    /**
     * Takes a View so it can serve as a click handler, and goes through onBackPressed so that both
     * paths end the same way.
     */
    public void onBack(@SuppressWarnings("unused") View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of calling the superclass.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(logTag, "onCreate");
        setContentView(R.layout.activity_bank);
        analytics = FirebaseAnalytics.getInstance(this);

        profileImage = findViewById(R.id.image_profile);

        withdrawLayout = findViewById(R.id.layout_withdraw);
        depositLayout = findViewById(R.id.layout_deposit);

        // Both rows get the same handler type and differ only by the code 0 for withdraw or 1 for
        // deposit.
        withdrawLayout.setOnClickListener(new ActionClickHandler(this, 0));
        depositLayout.setOnClickListener(new ActionClickHandler(this, 1));

        nameText = findViewById(R.id.text_name);
        nameText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        cashText = findViewById(R.id.text_cash);
        bankText = findViewById(R.id.text_bank);

        bankTitleText = findViewById(R.id.text_bank_title);

        bankTitleText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        amountInput = findViewById(R.id.edit_amount);

        TextView withdrawText = findViewById(R.id.text_withdraw);
        withdrawText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        TextView depositText = findViewById(R.id.text_deposit);
        depositText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        TextView bankInterestText = findViewById(R.id.text_bank_interest);

        // The 2 shown here matches the multiplier of 2 used in the interest step below, so a
        // change to one needs the same change to the other.
        String interestText = getString(R.string.text_bank_interest, String.valueOf(2L));
        bankInterestText.setText(interestText);

        Button backButton = findViewById(R.id.button_back);
        backButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // An empty default means no saved player exists, and a new Player is built from the
        // default name string.
        String userSerialized = sharedPref.getString("SP_USER", "");
        if (!userSerialized.equals("")) {
            user = JsonParser.fromJson(userSerialized, Player.class);
        } else {
            user = new Player(getString(R.string.text_name));
        }

        sharedPref.getBoolean("SP_LOGGED_IN", false);

        loadBannerAd();
        loadRewardedAd();
        loadInterstitialAd();

        // Countries without a case, including an empty one, fall through to the generic bank title
        // and image.
        switch (user.country) {
            case "United States":
                bankTitle = getString(R.string.text_bank_us);
                Glide.with(getApplicationContext()).load(R.drawable.img_bank_us).into(profileImage);
                break;
            case "United Kingdom":
                bankTitle = getString(R.string.text_bank_uk);
                Glide.with(getApplicationContext()).load(R.drawable.img_bank_uk).into(profileImage);
                break;
            case "Brazil":
                bankTitle = getString(R.string.text_bank_br);
                Glide.with(getApplicationContext()).load(R.drawable.img_bank_br).into(profileImage);
                break;
            case "Spain":
                bankTitle = getString(R.string.text_bank_es);
                Glide.with(getApplicationContext()).load(R.drawable.img_spain_es).into(profileImage);
                break;
            case "Barbados":
                bankTitle = getString(R.string.text_bank_bb);
                Glide.with(getApplicationContext()).load(R.drawable.img_bank_bb).into(profileImage);
                break;
            case "France":
                bankTitle = getString(R.string.text_bank_fr);
                Glide.with(getApplicationContext()).load(R.drawable.img_bank_fr).into(profileImage);
                break;
            default:
                bankTitle = getString(R.string.text_bank_title);
                Glide.with(getApplicationContext()).load(R.drawable.img_bank).into(profileImage);
                break;
        }

        bankTitleText.setText(bankTitle);

        try {
            // Below 200 the whole interest step is skipped, and saveInterest writes nothing
            // either, so balances under 200 earn no interest.
            if (user.bank >= 200L) {
                // read the saved bank interest balance
                SharedPreferences bankPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                final String defaultRef = "HASH_MAP_INTEREST_ERROR";
                // When no snapshot exists, the sentinel string is read instead; it does not parse
                // as a map, and the catch below swallows the error, so no interest is paid.
                String interestJson = bankPref.getString("HASH_MAP_INTEREST", defaultRef);
                Type hashMapType = new TypeToken<HashMap<String, Object>>() {}.getType();

                HashMap<String, Object> hashMap = new Gson().fromJson(interestJson, hashMapType);
                // saveInterest stores both values as strings, which is why they are cast to String
                // and parsed here.
                String age = (String) hashMap.get("HASH_MAP_AGE");

                if (age != null) {
                    long savedAge = Integer.parseInt(age);
                    long currentAge = user.days;
                    // The gap must be more than 30 days. For example, a snapshot at day 10 pays at
                    // day 41 (gap 31) but not at day 40 (gap 30).
                    if (currentAge - savedAge > 30L) {
                        long savedAmount = Long.parseLong((String) hashMap.get("HASH_MAP_AMOUNT"));
                        // give player interest if over interest rate age
                        long earnedInterest = ((savedAmount / 100) * 2L);
                        // The interest is based on the saved amount but added to the current
                        // balance.
                        user.bank = user.bank + earnedInterest;
                        updateBalanceViews();
                        // Writes a new snapshot with the current balance and day, which restarts
                        // the 30-day wait before the next payout.
                        saveInterest();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "onDestroy");
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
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
    public void onPause() {
        super.onPause();
        Log.d(logTag, "onPause");
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        // Writing on every pause also stores any interest added in onCreate.
        saveUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "onResume");
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        // Runs on each resume, on top of the loads already started in onCreate.
        loadBannerAd();
        loadRewardedAd();
        loadInterstitialAd();
        updateBalanceViews();

        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, logTag);
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, logTag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventBundle);
    }

    public void loadBannerAd() {
        // Looks up the view again on each call, so the pause, resume and destroy calls act on the
        // latest reference.
        bannerAdView = findViewById(R.id.ad_view);
        AdRequest banner = new AdRequest(new AdRequest.Builder());
        bannerAdView.loadAd(banner);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(logTag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                String error = String.format(
                        "AdMob Banner Ad Failed To Load: %s",
                        errorCode.getMessage());
                Log.e(logTag, error);
                // The banner stays hidden while loads fail and is shown only when one succeeds.
                bannerAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.e(logTag, "AdMob Banner Ad Loaded");
                bannerAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.d(logTag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClicked() {
                Log.d(logTag, "AdMob Banner Ad Clicked");
                eventBundle = new Bundle();
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }
        });
    }

    public void loadRewardedAd() {
        adRequest = new AdRequest(new AdRequest.Builder());
        RewardedAd.load(this, getString(R.string.reward_ad_unit_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        String error = String.format(
                                "Rewarded Ad Failed To Load: %s",
                                errorCode.getMessage());
                        Log.e(logTag, error);
                        rewardedAd = null;
                        // The next load starts in onResume.
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        // The callback field is assigned just after load() is called. Because the
                        // load finishes later through this callback, the field holds that callback
                        // by then.
                        ad.setFullScreenContentCallback(rewardedCallback);
                        Log.d(logTag, "Ad was loaded.");
                    }
                });

        // The show callbacks, handed to the ad when the load above finishes through its callback.
        rewardedCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.e(logTag, "Rewarded Ad Shown.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                String error = String.format(
                        "Rewarded Ad Failed To Show: %s",
                        adError.getMessage());
                Log.e(logTag, error);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d(logTag, "Rewarded Ad Dismissed");
                // After dismissal the ad cannot be shown again, so the field is cleared and a new
                // load begins.
                rewardedAd = null;
                loadRewardedAd();
            }
        };
    }

    public void loadInterstitialAd() {
        adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                Log.d(logTag, "Interstitial Ad Loaded");
                interstitialAd = ad;
                // Same ordering as the rewarded ad: interstitialCallback is assigned after the
                // load() call but before this callback runs.
                ad.setFullScreenContentCallback(interstitialCallback);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                String error = String.format(
                        "Interstitial Ad Failed To Load: %s",
                        errorCode.getMessage());
                Log.e(logTag, error);
                interstitialAd = null;
                // As with the rewarded ad, the next load starts in onResume.
            }
        });

        interstitialCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d(logTag, "Interstitial Ad Dismissed");
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                String error = String.format(
                        "Interstitial Ad Failed To Show: %s",
                        adError.getMessage());
                Log.e(logTag, error);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(logTag, "Interstitial Ad Shown");
                // Cleared as soon as the ad shows, so the same ad is never shown twice; the reload
                // waits until dismissal.
                interstitialAd = null;

                eventBundle = new Bundle();
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }
        };
    }

    public void updateBalanceViews() {
        nameText.setText(user.name);

        // The raw long is turned into its decimal string before GameUtils adds the cash prefix.
        String cash = GameUtils.formatCashPrefix(String.valueOf(user.cash));
        cashText.setText(cash);

        String bank = GameUtils.formatCashPrefix(String.valueOf(user.bank));
        bankText.setText(bank);
    }

    public void saveUser() {
        GameUtils.hideKeyboard(this);
        SharedPreferences userPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = userPref.edit();
        // A null player is replaced with a new default Player, so a blank entry is never saved.
        if (user != null) {
            userEditor.putString("SP_USER", new Gson().toJson(user));
        } else {
            userEditor.putString("SP_USER", new Gson().toJson(new Player(getString(R.string.text_name))));
        }
        userEditor.apply();
    }

    public void saveInterest() {
        try {
            // A balance under 200 leaves any earlier snapshot as it is.
            if (user.bank >= 200L) {
                // save the bank balance
                SharedPreferences bankPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                SharedPreferences.Editor bankEditor = bankPref.edit();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("HASH_MAP_AMOUNT", String.valueOf(user.bank));
                hashMap.put("HASH_MAP_AGE", String.valueOf(user.days));
                bankEditor.putString("HASH_MAP_INTEREST", new Gson().toJson(hashMap));
                bankEditor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTransactionDialog(int type) {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(R.string.dialog_bank_message);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickHandler(this));
        dialogBuilder.setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE);
        AlertDialog dialog = dialogBuilder.create();
        // Only type 2 gets the deposit title; every other value gets the general transaction
        // title.
        if (type == 2){
            dialog.setTitle(R.string.dialog_bank_title_deposit);
        } else {
            dialog.setTitle(R.string.dialog_bank_title_transaction);
        }
        dialog.show();
    }
}
