package com.ralladex.homeless2.activities.game.travel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.homeless2.R;

import app.ui.listeners.LogUtil;

import app.listeners.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;
import ui.handlers.ProgressFormatter;
import ui.handlers.ProgressUtils;
import text.FractionFormatter;
import model.Player;
import pa.GameUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * {@link BoatActivity} is a class with fields/methods for displaying the <i>activity_boat</i> layout in which the user chooses a different country to visit.
 */
public class BoatActivity extends AppCompatActivity {
    public final String tag = this.getClass().getSimpleName();
    public Bundle eventBundle;
    public FirebaseAnalytics firebaseAnalytics;
    public TextView nameText;
    public TextView cashText;
    public TextView healthText;
    public TextView hungerText;
    public RelativeLayout healthLayout;
    public RelativeLayout hungerLayout;
    public LinearLayout franceLayout;
    public LinearLayout brazilLayout;
    public LinearLayout usaLayout;
    public LinearLayout spainLayout;
    public LinearLayout ukLayout;
    public LinearLayout barbadosLayout;
    public TextView franceText;
    public TextView brazilText;
    public TextView usaText;
    public TextView spainText;
    public TextView ukText;
    public TextView barbadosText;
    public TextView franceTicketText;
    public TextView brazilTicketText;
    public TextView usaTicketText;
    public TextView spainTicketText;
    public TextView englandTicketText;
    public TextView barbadosTicketText;
    public ProgressBar healthBar;
    public ProgressBar hungerBar;
    public String currentCountry;
    public long price;
    public Player user;
    public String destinationCountry;
    public List<String> prices;
    public AlertDialog.Builder dialogBuilder;
    public StringBuilder messageBuilder;
    public AdRequest adRequest;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public FullScreenContentCallback interstitialCallback;

    /**
     * Stores the destination and ticket price of the chosen country and shows the travel dialog for it.
     *
     * @param position An integer representing a different country (France, Brazil, USA, Spain, UK, Barbados)
     */
    public void showTicketDialog(int position) {
        // Position is the number the country layouts pass in onCreate (1 France, 2 Brazil, 3 USA,
        // 4 Spain, 5 UK, 6 Barbados). The price index is the slot in the prices array, which
        // follows a different order, so the two numbers do not match. Any other position leaves
        // the destination and price from the last call.
        if (position == 6) {
            destinationCountry = getString(R.string.country_barbados);
            // The displayed price string is turned into a number by stripping spaces and the
            // dollar sign, e.g. "$1 200" becomes 1200. Any other character makes Long.parseLong
            // throw a NumberFormatException.
            price = Long.parseLong(prices.get(0).replace(" ", "").replace("$", ""));
        } else if (position == 5) {
            destinationCountry = getString(R.string.country_uk);
            // Index 2 is the UK slot, the same one onCreate shows in englandTicketText.
            price = Long.parseLong(prices.get(2).replace(" ", "").replace("$", ""));
        } else if (position == 4) {
            destinationCountry = getString(R.string.country_spain);
            price = Long.parseLong(prices.get(4).replace(" ", "").replace("$", ""));
        } else if (position == 3) {
            destinationCountry = getString(R.string.country_usa);
            // Index 5 is the last slot, so the price array must hold at least six entries.
            price = Long.parseLong(prices.get(5).replace(" ", "").replace("$", ""));
        } else if (position == 2) {
            destinationCountry = getString(R.string.country_brazil);
            price = Long.parseLong(prices.get(1).replace(" ", "").replace("$", ""));
        } else if (position == 1) {
            destinationCountry = getString(R.string.country_france);
            price = Long.parseLong(prices.get(3).replace(" ", "").replace("$", ""));
        }

        messageBuilder = new StringBuilder();
        messageBuilder.append(getString(R.string.dialog_travel_message));
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.img_ticket_boat);
        dialogBuilder.setMessage(messageBuilder);
        dialogBuilder.setCancelable(true);

        dialogBuilder.setPositiveButton(R.string.text_enter_draw, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showTicketDialog(position);
            }
        });

        dialogBuilder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // The purchase itself is done by the Player method for that country. Only the cash label
        // is refreshed here, and the user is saved later in onPause.
        dialogBuilder.setNegativeButton(R.string.text_buy_ticket, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                switch (position) {
                    case 6:
                        user.buyBarbadosTicket(price);
                        break;
                    case 5:
                        user.buyUKTicket(price);
                        break;
                    case 4:
                        user.buySpainTicket(price);
                        break;
                    case 3:
                        user.buyUSATicket(price);
                        break;
                    case 2:
                        user.buyBrazilTicket(price);
                        break;
                    case 1:
                        user.buyFranceTicket(price);
                        break;
                }
                // The cash label is rebuilt from user.cash after the purchase, so it shows
                // whatever balance the Player method left.
                cashText.setText(GameUtils.formatCashPrefix(String.valueOf(user.cash)));

            }
        });
        // The title is set on the created dialog because it needs both currentCountry and the
        // destinationCountry chosen above. currentCountry is only assigned in onResume.
        AlertDialog dialog = dialogBuilder.create();
        dialog.setTitle(getString(R.string.dialog_boat_title, currentCountry, destinationCountry));
        dialog.show();
    }

    /**
     * Loads an interstitial ad and listens to its full screen events once it has loaded.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);
        // The load is asynchronous, so interstitialAd is only filled once onAdLoaded runs, after
        // this method has returned.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Load: "), adError.getMessage(), tag);
                // A failed load clears the stored ad; the next load starts in onResume.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                Log.d(tag, "Interstitial Ad Loaded");
                interstitialAd = interstitial;
                interstitial.setFullScreenContentCallback(interstitialCallback);
            }
        });
        // The callback that onAdLoaded attaches to the ad requested above.
        interstitialCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Dismissed");
                // After a dismissal the shown ad is dropped and a fresh one is requested for
                // the next show.
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                LogUtil.appendAndLog(new StringBuilder("Interstitial Ad Failed To Show: "), adError.getMessage(), tag);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(tag, "Interstitial Ad Shown");
                // The ad is cleared as soon as it is shown, so the same instance is not shown
                // twice.
                interstitialAd = null;
                eventBundle = new Bundle();
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }
        };
    }

    /**
     * Loads a user saved in the shared preferences from the JSON serialized string saved in the device's shared preferences.
     */
    public void loadUser() {
        // Load the string saved with the key SP_USER from the shared preferences. If SP_USER has no saved value, userJson is set to "".
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // The key "SP_USER" must match the key written in onPause, or the saved player is never
        // found.
        String userJson = sharedPreferences.getString("SP_USER", "");

        // An empty or null String indicates that a serialized user has not been saved in the shared preferences, so a default user is created.
        if (userJson == null || userJson.equals("")) {
            // A new player with the default name is used the first time, before anything has been
            // saved.
            user = new Player(getString(R.string.text_name));
        } else {
            // The stored JSON is parsed back into a Player. Its fields must match what
            // Gson wrote in onPause.
            user = JsonParser.fromJson(userJson, Player.class);
        }
    }

    /**
     * Launches {@link BoatActivity#onBackPressed} to handle the system 'back' button being pressed.
     * This method is bound to the back button specified in the <i>activity_boat</i> layout.
     *
     * @param view The parent view of the layout in which this android:onClick attribute is specified.
     */
    public void onBack(View view) {
        // The layout button shares the same exit path as the system back key and the home item.
        onBackPressed();
    }

    /**
     * Called when the user presses the back or up button.
     * Finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // Finishing returns to the previous activity. The user is still saved because onPause runs
        // on the way out.
        finish();
    }

    /**
     * Called when the activity is first created.
     * Displays the <i>activity_boat</i> layout with the user's stats and the ticket prices.
     *
     * @param savedInstanceState A {@link Bundle} to be read of an {@link BoatActivity} object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");
        setContentView(R.layout.activity_boat);
        // Analytics must be ready before onResume logs the screen event.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The user must be loaded before the name, stats and cash views below are filled in.
        loadUser();
        loadBannerAd();
        loadInterstitialAd();

        nameText = findViewById(R.id.text_name);
        Typeface type1 = GameUtils.loadTypeface(getApplicationContext(), 1);
        nameText.setTypeface(type1);
        cashText = findViewById(R.id.text_cash);
        healthText = findViewById(R.id.text_health);
        hungerText = findViewById(R.id.text_hunger);
        healthLayout = findViewById(R.id.layout_health);
        hungerLayout = findViewById(R.id.layout_hunger);
        healthLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onShowInfo(v);
            }
        });
        hungerLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onShowInfo(v);
            }
        });
        healthBar = findViewById(R.id.pb_health);
        hungerBar = findViewById(R.id.pb_hunger);
        Button backButton = findViewById(R.id.button_back);
        backButton.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        nameText.setText(user.name);
        int userHunger;
        // Hunger is clamped to 0..300 and written back into the user, so a value out of range is
        // also saved corrected in onPause. For example, 350 becomes 300 and -5 becomes 0.
        int maxHunger = 300;
        if (user.hunger >= maxHunger) {
            userHunger = 300;
            user.hunger = maxHunger;
        } else if (user.hunger <= 0) {
            user.hunger = 0;
            userHunger = 0;
        } else {
            userHunger = user.hunger;
        }
        // Health is clamped the same way. At or below zero, userHealth keeps its starting value of
        // 0.
        int userHealth = 0;
        int maxHealth = 300;
        if (user.health >= maxHealth) {
            userHealth = 300;
            user.health = maxHealth;
        } else if (user.health <= 0) {
            user.health = 0;
        } else {
            userHealth = user.health;
        }
        String hungerFraction = FractionFormatter.format(String.valueOf(userHunger), "/", maxHunger);
        // Sets the hunger text and builds the health text.
        String healthFraction = ProgressFormatter.setTextAndJoin(hungerText, hungerFraction, String.valueOf(userHealth), "/", maxHealth);
        healthText.setText(healthFraction);
        // The bars take the clamped user values, so they stay between 0 and 300.
        healthBar.setProgress(user.health);
        hungerBar.setProgress(user.hunger);
        cashText.setText(GameUtils.formatCashPrefix(String.valueOf(user.cash)));
        franceLayout = findViewById(R.id.layout_france);
        brazilLayout = findViewById(R.id.layout_brazil);
        usaLayout = findViewById(R.id.layout_usa);
        spainLayout = findViewById(R.id.layout_spain);
        ukLayout = findViewById(R.id.layout_uk);
        barbadosLayout = findViewById(R.id.layout_barbados);
        franceLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showTicketDialog(1);
            }
        });
        brazilLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showTicketDialog(2);
            }
        });
        usaLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showTicketDialog(3);
            }
        });
        spainLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showTicketDialog(4);
            }
        });
        ukLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showTicketDialog(5);
            }
        });
        barbadosLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showTicketDialog(6);
            }
        });

        ImageView franceImageView = findViewById(R.id.image_france);
        ImageView brazilImageView = findViewById(R.id.image_brazil);
        ImageView usaImageView = findViewById(R.id.image_usa);
        ImageView spainImageView = findViewById(R.id.image_spain);
        ImageView ukImageView = findViewById(R.id.image_uk);
        ImageView barbadosImageView = findViewById(R.id.image_barbados);
        franceText = findViewById(R.id.text_france);
        brazilText = findViewById(R.id.text_brazil);
        usaText = findViewById(R.id.text_usa);
        spainText = findViewById(R.id.text_spain);
        ukText = findViewById(R.id.text_uk);
        barbadosText = findViewById(R.id.text_barbados);
        franceText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        brazilText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        usaText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        spainText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        ukText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        barbadosText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        franceTicketText = findViewById(R.id.text_france_ticket);
        brazilTicketText = findViewById(R.id.text_brazil_ticket);
        usaTicketText = findViewById(R.id.text_usa_ticket);
        spainTicketText = findViewById(R.id.text_spain_ticket);
        englandTicketText = findViewById(R.id.text_england_ticket);
        barbadosTicketText = findViewById(R.id.text_barbados_ticket);
        franceTicketText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        brazilTicketText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        usaTicketText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        spainTicketText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        englandTicketText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        barbadosTicketText.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));
        prices = new ArrayList<>();
        // The prices come from a string array. Its order, by index 0..5, is Barbados, Brazil,
        // UK/England, France, Spain, USA. showTicketDialog reads the same indices, so reordering
        // the array changes both the labels and the charged prices.
        prices = Arrays.asList(getResources().getStringArray(R.array.array_boat_01p));

        // Labels are shown with the cash prefix, while showTicketDialog parses the raw array
        // entry.
        barbadosTicketText.setText(GameUtils.formatCashPrefix(prices.get(0)));
        brazilTicketText.setText(GameUtils.formatCashPrefix(prices.get(1)));
        englandTicketText.setText(GameUtils.formatCashPrefix(prices.get(2)));
        franceTicketText.setText(GameUtils.formatCashPrefix(prices.get(3)));
        spainTicketText.setText(GameUtils.formatCashPrefix(prices.get(4)));
        usaTicketText.setText(GameUtils.formatCashPrefix(prices.get(5)));
    }

    /**
     * Destroys the banner ad before an {@link BoatActivity} is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");
        // The banner view may never have been set if the activity ends before loadBannerAd runs.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * This method is called whenever an item in the action bar is selected.
     * The home item is handled like the back button.
     *
     * @param item The currently selected {@link MenuItem}.
     * @return true if the home item has been selected, otherwise the result of the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when an {@link BoatActivity} is paused.
     * Pauses the banner ad, hides the keyboard and saves the user in the shared preferences.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
        if (bannerAdView != null) {
            bannerAdView.pause();
        }

        // Hiding the keyboard here keeps it from staying open over the next screen.
        GameUtils.hideKeyboard(this);
        // Get the user's preferences. Primitive data is saved in a Map structure (key-value pair).
        // MODE_PRIVATE i.e. access is restricted to this application
        // Access the Shared Preference Editor to edit the content of shared preferences
        Context context = getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Serialize the user to a JSON string saved with the key SP_USER; a default user is saved when there is none.
        if (user != null) {
            // The player is saved as JSON under the key that loadUser reads back. If there is no
            // user, a default player is saved so the key is always present.
            editor.putString("SP_USER", new Gson().toJson(user));
        } else {
            editor.putString("SP_USER", new Gson().toJson(new Player(getString(R.string.text_name))));
        }
        // apply() writes the changes asynchronously
        editor.apply();
    }

    /**
     * Called when an {@link BoatActivity} is resumed.
     * Reloads the user and the ads, hides the layout of the user's current country and logs the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
        // The user is reloaded on every resume, so changes saved by other screens, such as a new
        // country after travel, show up here.
        loadUser();

        if (bannerAdView != null) {
            bannerAdView.resume();
        }

        // A new banner request is made on every resume, in addition to the one from onCreate.
        loadBannerAd();
        loadInterstitialAd();

        // currentCountry also supplies the "from" part of the dialog title. Only the layout of the
        // current country is hidden, and a layout hidden earlier is never made visible again.
        currentCountry = user.country;
        if (currentCountry.equals(getString(R.string.country_barbados))) {
            barbadosLayout.setVisibility(View.GONE);
        } else if (currentCountry.equals(getString(R.string.country_uk))) {
            ukLayout.setVisibility(View.GONE);
        } else if (currentCountry.equals(getString(R.string.country_spain))) {
            spainLayout.setVisibility(View.GONE);
        } else if (currentCountry.equals(getString(R.string.country_usa))) {
            usaLayout.setVisibility(View.GONE);
        } else if (currentCountry.equals(getString(R.string.country_france))) {
            franceLayout.setVisibility(View.GONE);
        } else if (currentCountry.equals(getString(R.string.country_brazil))) {
            brazilLayout.setVisibility(View.GONE);
        }

        // Each resume logs this screen by its class name.
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, eventBundle);
    }

    /**
     * Shows a message with the <i>health</i> and <i>hunger</i> %
     * attribute values of the player.
     */
    public void onShowInfo(View view) {
        // Both percentages treat 300 as 100%, e.g. a bar at 150 gives 50%.
        int healthPercent = ProgressUtils.scaledProgress(healthBar, 100, 300);
        int hungerPercent = ProgressUtils.scaledProgress(hungerBar, 100, 300);
        GameUtils.showInfoToast(this, healthPercent + "% " + getString(R.string.text_health_) + ":" + hungerPercent + "% " + getString(R.string.text_hunger_));
    }

    /**
     * Loads the {@link AdView} layout into <i>activity_boat.xml</i>. This layout is used to load ad views for banner ads.
     */
    public void loadBannerAd() {
        bannerAdView = findViewById(R.id.ad_view);
        AdRequest.Builder builder = new AdRequest.Builder();
        bannerAdView.loadAd(new AdRequest(builder));
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(tag, "AdMob Banner Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                LogUtil.appendAndLog(new StringBuilder("AdMob Banner Ad Failed To Load: "), adError.getMessage(), tag);
                // The banner takes up no space when no ad could be loaded.
                bannerAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.e(tag, "AdMob Banner Ad Loaded");
                // The banner is shown again once an ad arrives, which undoes a GONE set by an
                // earlier failure.
                bannerAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.d(tag, "AdMob Banner Ad Opened");
            }

            @Override
            public void onAdClicked() {
                Log.d(tag, "AdMob Banner Ad Clicked");
                eventBundle = new Bundle();
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
                eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle);
            }
        });
    }
}
