/*
 * Shows the plane travel screen: the player's name, cash, health and hunger, and one row per
 * destination with its ticket price, hiding the row for the country the player is already in. The
 * player is read from shared preferences as JSON by loadUser on create and on every resume, and
 * written back under the same key on every pause, so data saved elsewhere is picked up and changes
 * made here are kept. Destination rows get CountryClickListener handlers. showTicketDialog turns a
 * destination code into a country name and a ticket price parsed from the same resource price list
 * that fills the rows, then shows a dialog whose two action buttons go to
 * TicketDialogClickListener. A banner ad and an interstitial ad are requested on create and again
 * on resume, and analytics events are logged on resume and on banner clicks and interstitial
 * impressions.
 */
package com.ralladex.homeless2.activities.game.travel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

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

import androidx.appcompat.app.AppCompatActivity;
import app.ui.listeners.CancelDialogListener;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import app.listeners.JsonParser;
import listeners.CountryClickListener;
import ui.handlers.ActivityClickListener;
import listeners.TicketDialogClickListener;
import model.Player;
import com.google.gson.Gson;
import text.FractionFormatter;
import pa.GameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlaneActivity extends AppCompatActivity {

    public final String tag = this.getClass().getSimpleName();
    public FirebaseAnalytics analytics;
    /**
     * Ticket prices as resource strings, indexed 0 Barbados, 1 Brazil, 2 UK, 3 France, 4 Spain, 5
     * USA; filled in onCreate and read again by showTicketDialog.
     */
    public List<String> prices;
    /**
     * Replaced by loadUser on create and on each resume, and written to shared preferences on each
     * pause.
     */
    public Player player;

    public TextView nameText;
    public TextView cashText;
    public TextView healthText;
    public TextView hungerText;

    public RelativeLayout healthLayout, hungerLayout;

    public LinearLayout
            brazilLayout,
            barbadosLayout,
            franceLayout,
            spainLayout,
            ukLayout,
            usaLayout;

    public TextView
            brazilText,
            barbadosText,
            ukText,
            franceText,
            spainText,
            usaText;

    public ProgressBar healthBar, hungerBar;

    public TextView
            franceTicketText,
            spainTicketText,
            usaTicketText,
            brazilTicketText,
            ukTicketText,
            barbadosTicketText;

    /**
     * country is the player's current country, copied in onResume; countryName and ticketPrice
     * hold the destination last chosen in showTicketDialog.
     */
    public String country, countryName;
    public long ticketPrice;
    public StringBuilder messageBuilder;
    public AlertDialog.Builder dialogBuilder;
    public AdView adView;
    public AdRequest adRequest;
    /**
     * Null while no ad is loaded, and cleared again once an ad is shown or dismissed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built anew on each loadInterstitialAd call and attached to an ad when that ad finishes
     * loading.
     */
    public FullScreenContentCallback interstitialCallback;
    public Bundle eventParams;

    /**
     * Sets countryName and ticketPrice for a destination code, then shows a dialog titled with
     * both the current country and the destination.
     */
    public void showTicketDialog(int destCountry) {

        // Codes 1 to 6 pick France, Brazil, USA, Spain, UK and Barbados, and each reads its price
        // at that country's index in prices. Any other code sets neither field, so both keep the
        // values from the previous call, or null and 0 on the first call.
        if (destCountry == 6) {
            countryName = getString(R.string.country_barbados);
            // Spaces and dollar signs are removed before parsing, so "$1 200" becomes "1200" and
            // then 1200. Any other non-digit left behind, such as a comma, makes parseLong throw
            // NumberFormatException.
            ticketPrice = Long.parseLong(prices.get(0).replace(" ", "").replace("$", ""));
        } else if (destCountry == 5) {
            countryName = getString(R.string.country_uk);
            ticketPrice = Long.parseLong(prices.get(2).replace(" ", "").replace("$", ""));
        } else if (destCountry == 4) {
            countryName = getString(R.string.country_spain);
            ticketPrice = Long.parseLong(prices.get(4).replace(" ", "").replace("$", ""));
        } else if (destCountry == 3) {
            countryName = getString(R.string.country_usa);
            ticketPrice = Long.parseLong(prices.get(5).replace(" ", "").replace("$", ""));
        } else if (destCountry == 2) {
            countryName = getString(R.string.country_brazil);
            ticketPrice = Long.parseLong(prices.get(1).replace(" ", "").replace("$", ""));
        } else if (destCountry == 1) {
            countryName = getString(R.string.country_france);
            ticketPrice = Long.parseLong(prices.get(3).replace(" ", "").replace("$", ""));
        }

        // The message holds only the fixed travel text; the destination appears in the title
        // instead.
        messageBuilder = new StringBuilder();
        messageBuilder.append(getString(R.string.dialog_travel_message));

        // Use the Builder class for convenient dialog construction
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.img_ticket_plane);
        dialogBuilder.setMessage(messageBuilder);
        dialogBuilder.setCancelable(true);
        // Both action buttons get a TicketDialogClickListener on this activity, told apart by code
        // 0 for the draw and 1 for buying. countryName and ticketPrice are public fields that are
        // already set before the dialog exists.
        dialogBuilder.setPositiveButton(R.string.text_enter_draw, new TicketDialogClickListener(this, 0));
        dialogBuilder.setNeutralButton(android.R.string.cancel, CancelDialogListener.INSTANCE);
        dialogBuilder.setNegativeButton(R.string.text_buy_ticket, new TicketDialogClickListener(this, 1));
        final AlertDialog dialog = dialogBuilder.create();
        // country is copied from player.country in onResume, so the title names the current
        // country and the destination.
        dialog.setTitle(getString(R.string.dialog_plane_title,country, countryName));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");
        setContentView(R.layout.activity_plane);

        analytics = FirebaseAnalytics.getInstance(this);

        // loadUser has to run before the views are filled, because the name, the bars and the cash
        // label below all read player.
        loadUser();

        // onResume runs right after onCreate and calls both loaders again, so each ad request is
        // made twice when the screen first opens.
        loadBannerAd();
        loadInterstitialAd();

        Typeface tf;

        nameText = findViewById(R.id.text_name);
        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        nameText.setTypeface(tf);

        cashText = findViewById(R.id.text_cash);
        healthText = findViewById(R.id.text_health);
        hungerText = findViewById(R.id.text_hunger);

        healthLayout = findViewById(R.id.layout_health);
        hungerLayout = findViewById(R.id.layout_hunger);

        // The stat rows open the health (0) and hunger (1) screens; codes 2 to 7 go to the
        // destination rows, each distinct for CountryClickListener to tell the rows apart.
        healthLayout.setOnClickListener(new ActivityClickListener(this, 0));
        hungerLayout.setOnClickListener(new ActivityClickListener(this, 1));

        healthBar = findViewById(R.id.pb_health);
        hungerBar = findViewById(R.id.pb_hunger);

        Button buttonBack = findViewById(R.id.button_back);
        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        buttonBack.setTypeface(tf);

        nameText.setText(player.name);

        String healthProgress, hungerProgress;
        // The values are clamped the same way loadUser clamps them: hunger 350 becomes "300" and
        // -5 becomes "0". These strings feed the fraction texts.
        if (player.hunger >= 300) {
            hungerProgress = String.valueOf(300);
            player.hunger = 300;
        } else if (player.hunger <= 0) {
            hungerProgress = String.valueOf(0);
            player.hunger = 0;
        } else {
            hungerProgress = String.valueOf(player.hunger);
        }

        if (player.health >= 300) {
            healthProgress = String.valueOf(300);
            player.health = 300;
        } else if (player.health <= 0) {
            healthProgress = String.valueOf(0);
            player.health = 0;
        } else {
            healthProgress = String.valueOf(player.health);
        }

        // Cash goes through formatCashPrefix, the same formatter the ticket labels use.
        String cash = String.valueOf(player.cash);
        String healthFraction = ProgressFormatter.setTextAndJoin(hungerText, FractionFormatter.format(hungerProgress, "/", 300), healthProgress, "/", 300);
        healthText.setText(healthFraction);
        // Both bars receive values already kept within 0 to 300.
        healthBar.setProgress(player.health);
        hungerBar.setProgress(player.hunger);
        cashText.setText(GameUtils.formatCashPrefix(cash));

        franceLayout = findViewById(R.id.layout_france);
        brazilLayout = findViewById(R.id.layout_brazil);
        usaLayout = findViewById(R.id.layout_usa);
        spainLayout = findViewById(R.id.layout_spain);
        ukLayout = findViewById(R.id.layout_uk);
        barbadosLayout = findViewById(R.id.layout_barbados);

        // The codes passed here differ from the 1 to 6 codes that showTicketDialog checks.
        franceLayout.setOnClickListener(new CountryClickListener(this, 2));
        brazilLayout.setOnClickListener(new CountryClickListener(this, 3));
        usaLayout.setOnClickListener(new CountryClickListener(this, 4));
        spainLayout.setOnClickListener(new CountryClickListener(this, 5));
        ukLayout.setOnClickListener(new CountryClickListener(this, 6));
        barbadosLayout.setOnClickListener(new CountryClickListener(this, 7));

        ImageView
                franceImage = findViewById(R.id.image_france),
                brazilImage = findViewById(R.id.image_brazil),
                usaImage = findViewById(R.id.image_usa),
                spainImage = findViewById(R.id.image_spain),
                ukImage = findViewById(R.id.image_uk),
                barbadosImage = findViewById(R.id.image_barbados);

        franceText = findViewById(R.id.text_france);
        brazilText = findViewById(R.id.text_brazil);
        usaText = findViewById(R.id.text_usa);
        spainText = findViewById(R.id.text_spain);
        ukText = findViewById(R.id.text_uk);
        barbadosText = findViewById(R.id.text_barbados);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        franceText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        brazilText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        usaText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        spainText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        ukText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        barbadosText.setTypeface(tf);

        franceTicketText = findViewById(R.id.text_france_ticket);
        brazilTicketText = findViewById(R.id.text_brazil_ticket);
        usaTicketText = findViewById(R.id.text_usa_ticket);
        spainTicketText = findViewById(R.id.text_spain_ticket);
        ukTicketText = findViewById(R.id.text_uk_ticket);
        barbadosTicketText = findViewById(R.id.text_barbados_ticket);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        franceTicketText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        brazilTicketText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        usaTicketText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        spainTicketText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        ukTicketText.setTypeface(tf);

        tf = GameUtils.loadTypeface(getApplicationContext(), 1);
        barbadosTicketText.setTypeface(tf);

        prices = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the resource array, and it replaces
        // the empty ArrayList made just before. The array needs at least six entries, or the get
        // calls below throw IndexOutOfBoundsException.
        prices = Arrays.asList(getResources().getStringArray(R.array.array_plane_01p));
        // Each label shows the raw resource string, while showTicketDialog parses the same entry
        // into a number, so the label and the dialog price come from one source.
        barbadosTicketText.setText(GameUtils.formatCashPrefix(prices.get(0)));
        brazilTicketText.setText(GameUtils.formatCashPrefix(prices.get(1)));
        ukTicketText.setText(GameUtils.formatCashPrefix(prices.get(2)));
        franceTicketText.setText(GameUtils.formatCashPrefix(prices.get(3)));
        spainTicketText.setText(GameUtils.formatCashPrefix(prices.get(4)));
        usaTicketText.setText(GameUtils.formatCashPrefix(prices.get(5)));
    }

    public void onBack(View view) {

        // Takes a View so a layout can bind it as an onClick handler. It routes to onBackPressed,
        // which only finishes the activity.
        onBackPressed();
    }

    public void onShowInfo(View view) {

        // Both bars are converted with the same 100 and 300 arguments. The message reads: health
        // percent and health label, a colon, then hunger percent and hunger label, with no space
        // after the colon.
        int health = ProgressUtils.scaledProgress(healthBar, 100, 300);
        int hunger = ProgressUtils.scaledProgress(hungerBar, 100, 300);

        String message = health + "% "
                + getString(R.string.text_health_) + ":"
                + hunger + "% "
                + getString(R.string.text_hunger_);

        GameUtils.showInfoToast(this, message);
    }

    @Override
    public void onBackPressed() {
        // Finishing directly closes the screen. The player is still saved, because onPause runs as
        // the activity finishes.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");

        // Reloading here picks up player data that other screens saved while this one was paused.
        loadUser();

        if (adView != null) {
            adView.resume();
        }

        loadBannerAd();
        loadInterstitialAd();

        // player.country must not be null, since equals is called on it. A value matching none of
        // the six names leaves every row visible.
        country = player.country;

        // Hiding the row for the player's current country keeps it out of the destinations. Rows
        // are only ever hidden here and never made visible again.
        if (country.equals(getString(R.string.country_barbados))) {
            barbadosLayout.setVisibility(View.GONE);
        } else if (country.equals(getString(R.string.country_uk))) {
            ukLayout.setVisibility(View.GONE);
        } else if (country.equals(getString(R.string.country_spain))) {
            spainLayout.setVisibility(View.GONE);
        } else if (country.equals(getString(R.string.country_usa))) {
            usaLayout.setVisibility(View.GONE);
        } else if (country.equals(getString(R.string.country_france))) {
            franceLayout.setVisibility(View.GONE);
        } else if (country.equals(getString(R.string.country_brazil))) {
            brazilLayout.setVisibility(View.GONE);
        }

        // Each resume logs one SELECT_ITEM event, with the class's simple name as both the item id
        // and the content type.
        eventParams = new Bundle();
        eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");

        if (adView != null) {
            adView.pause();
        }

        GameUtils.hideKeyboard(this);

        // Saved in the same preferences file and under the same SP_USER key that loadUser reads.
        // apply writes in the background, so the pause is not blocked.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
        // A null player is replaced by a default Player, so the key is never written with an empty
        // value.
        editor.putString("SP_USER", player != null ? new Gson().toJson(player) : new Gson().toJson(new Player(getString(R.string.text_name))));
        editor.apply();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        Log.d(tag, "onDestroy");

        if (adView != null) {
            // Releases the banner along with the activity, matching the pause and resume calls
            // above.
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's home (up) button behaves the same as back.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void loadUser() {

        // Get data from SharedPreferences and assign to player
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // A missing key returns the empty default, which the check below treats like an empty
        // saved value and answers with a new Player carrying the default name.
        String jsonString = sharedPreferences.getString("SP_USER", "");
        if (jsonString == null || jsonString.equals("")) {
            player = new Player(getString(R.string.text_name));
        } else {
            player = JsonParser.fromJson(jsonString, Player.class);
        }
        // The bars hold 0 to 300, so hunger and health are clamped on every load, not only in onCreate.
        player.hunger = Math.max(0, Math.min(300, player.hunger));
        player.health = Math.max(0, Math.min(300, player.health));
    }

    /**
     * Each call looks up the banner view again, sends a fresh request and replaces the listener.
     * The local adRequest is separate from the field of the same name, which only the interstitial
     * load uses.
     */
    public void loadBannerAd() {
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd starts. Its load callbacks toggle the banner, so a
        // failed load leaves no blank space and a later success shows it again.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                Log.d(tag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(tag, "AdMob Banner Ad Failed To Load: " + loadAdError.getMessage());
                adView.setVisibility(View.GONE);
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

                // Clicks are logged as SELECT_CONTENT with a fixed text as both parameters,
                // overwriting the shared eventParams field.
                eventParams = new Bundle();
                eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
            }
        });
    }

    public void loadInterstitialAd() {
        adRequest = new AdRequest
                .Builder()
                .build();
        // Loading is asynchronous, so interstitialAd keeps its current value until one of the
        // callbacks below runs.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(tag, "Interstitial Ad Failed To Load: " + loadAdError.getMessage());
                interstitialAd = null;
                // The next load starts in onResume.
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Log.d(tag, "Interstitial Ad Loaded");
                // The parameter shadows the field, so the outer instance is named to store the ad.
                // The interstitialCallback read on the next line is the one assigned after this
                // load began.
                PlaneActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(interstitialCallback);
            }
        });

        // The asynchronous load started above has not finished yet; onAdLoaded attaches this
        // callback to its ad.
        interstitialCallback = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Dismissed");
                // Clearing the reference and starting a new load means a fresh ad is requested
                // after each dismissal.
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show leaves interstitialAd as it was.
                Log.d(tag, "Interstitial Ad Failed To Show: " + adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Shown");
                // The reference is cleared as soon as the ad appears, because an interstitial ad
                // object can be shown only once. A new one is requested on dismissal or on the
                // next resume.
                interstitialAd = null;
                eventParams = new Bundle();
                eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
            }
        };
    }
}
