package com.ralladex.homeless2.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.model.mutation.DeleteMutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Util;
import com.ralladex.homeless2.R;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.SavedGamesAdapter;
import app.listeners.FirestoreTaskHandler;
import app.listeners.JsonParser;

import model.Player;
import pa.GameUtils;

/**
 * Lists the player's saved games from Firestore and lets one be loaded or deleted.
 * FirestoreTaskHandler receives every result, and its integer picks the case: 0 lists, 1 loads, 2
 * and 3 handle the delete outcome.
 */
public class LoadGameActivity extends AppCompatActivity {

    // Debug
    public final String tag = this.getClass().getSimpleName();

    // Firebase
    public FirebaseAnalytics analytics;
    public FirebaseFirestore firestore;

    // Player
    public Player player;
    public ArrayList<Player> savedGames;

    // UI / Design
    public RecyclerView recyclerView;
    public SavedGamesAdapter savedGamesAdapter;
    public LinearLayout layoutNoSaves;
    public ProgressDialog progressDialog;

    // Bundle
    public Bundle analyticsBundle;

    /**
     * OnCreate Override
     * Retrieve stored player
     * Load UI
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Call Super
        super.onCreate(savedInstanceState);

        // Debug
        Log.e(tag, "onCreate");

        // Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        // Initialize Firebase Firestore
        firestore = FirebaseFirestore.getInstance();

        // Initialize Content View
        setContentView(R.layout.activity_load_game);

        // Initialize Shared Preferences
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // Check Stored Player Exists
        String playerJson = sharedPref.getString("SP_USER", "");

        // If A Stored Player Exists, Assign It To The Player Object
        if (playerJson != null && !playerJson.equals("")) {
            // As in the other screens, player is never null after this branch. The null checks
            // further down only guard against later changes to it.
            player = JsonParser.fromJson(playerJson, Player.class);
        } else {
            player = new Player(getString(R.string.text_name));
        }

        // Initialize Progress Dialog
        progressDialog = new ProgressDialog(this);

        // Initialize UI Elements
        TextView textNoSaves = findViewById(R.id.text_no_saves);

        // Assign Custom Font To The UI Elements
        textNoSaves.setTypeface(GameUtils.loadTypeface(this, 1));

        // Initialize Layouts
        layoutNoSaves = findViewById(R.id.layout_no_saves);

        // Initialize Recycler View
        recyclerView = findViewById(R.id.recycler_view);

        // Initialize Linear Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Assign Layout Manager To The Recycler View
        recyclerView.setLayoutManager(layoutManager);

        // Set Has Fixed Size
        recyclerView.setHasFixedSize(true);

        // Initialize Buttons
        Button buttonBack = findViewById(R.id.button_back);

        // Assign Custom Font To The UI Elements
        buttonBack.setTypeface(GameUtils.loadTypeface(getApplicationContext(), 1));

        // Retrieve All Saved Games From Firebase
        loadSavedGames();
    }

    /**
     * On Back Override
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * On Resume Override
     * Logs the screen view
     */
    @Override
    public void onResume() {
        // Call Super
        super.onResume();

        // Log Firebase Analytics
        analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, analyticsBundle);
    }

    /**
     * On Options Item Selected Override
     * Select top menu items
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle Item Selection
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * On Back
     * Go back to the main menu
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * On Load Game
     * Called when the load game button is used
     * Shows a progress dialog and loads the saved game
     */
    public void onLoadGame(View view) {
        if(player != null) {
            // Show a progress spinner and cover the screen so the player cannot click anything
            progressDialog.setMessage(getString(R.string.text_loading_game));
            // The dialog stays up until refreshSavedGames or the task handler cancels it. It
            // blocks further taps while the request runs.
            progressDialog.show();

            // Retrieve the saved game document from the Firestore database
            try {
                // The document id is the player id, as MainActivity saves it, so each player maps to
                // one "saved_games" document.
                DocumentReference savedGamesRef = firestore.collection("saved_games").document(player.id);
                savedGamesRef.get().addOnCompleteListener(new FirestoreTaskHandler(this, 1));
            } catch(Exception e) {
                e.printStackTrace();
                // If building the request throws, the list is redrawn from whatever savedGames
                // holds, and that also hides the progress dialog.
                refreshSavedGames();
            }
        } else {
            // No player: go back
            onBackPressed();
            // Cancelling a dialog that was never shown does nothing. It is here so no spinner
            // survives the finish.
            progressDialog.cancel();
        }
    }

    /**
     * On Delete Game
     * Called when the delete game button is used
     * Shows a progress dialog and deletes the saved game document
     */
    public void onDeleteGame(View view) {
        if(player != null) {
            // Show a progress spinner and cover the screen so the player cannot click anything
            progressDialog.setMessage(getString(R.string.text_deleting_game));
            progressDialog.show();

            // Firestore document reference
            try {
                // Deletes the same id-keyed document that onLoadGame reads.
                DocumentReference savedGameRef = firestore.collection("saved_games").document(player.id);
                // Write a delete mutation for the document and attach the result listeners
                savedGameRef.getFirestore().getClient().write(Collections.singletonList(new DeleteMutation(savedGameRef.getKey(), Precondition.NONE)))
                        .continueWith(Executors.DIRECT_EXECUTOR, Util.voidErrorTransformer())
                        .addOnSuccessListener(new FirestoreTaskHandler(this, 2))
                        .addOnFailureListener(new FirestoreTaskHandler(this, 3));
            } catch (Exception e) {
                e.printStackTrace();
                // refreshSavedGames needs savedGames to be non-null. loadSavedGames sets it from
                // onCreate before any button can be pressed.
                refreshSavedGames();
            }
        } else {
            // No player: go back
            onBackPressed();
            progressDialog.cancel();
        }
    }

    /**
     * Shows the list of saved games, or the no saves layout when there are none
     */
    public void refreshSavedGames() {
        // Hide The Progress Dialog
        progressDialog.cancel();

        // If There Are No Saved Games, Show The No Saves Layout
        if(savedGames.size() == 0) {
            // An empty list shows the "no saves" layout in place of the empty recycler.
            layoutNoSaves.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // Set The No Saves Visibility To GONE
            layoutNoSaves.setVisibility(View.GONE);

            // Set The Recycler View Visibility To VISIBLE
            recyclerView.setVisibility(View.VISIBLE);

            // If The Adapter Hasn't Been Created, Create A New One
            if(savedGamesAdapter == null) {
                // The adapter is made once and keeps a reference to savedGames. Later refreshes
                // must change that same list object and only notify the adapter, or it shows stale
                // data.
                savedGamesAdapter = new SavedGamesAdapter(this, savedGames);
                recyclerView.setAdapter(savedGamesAdapter);
            } else {
                // Notify The Adapter That The Data Changed
                savedGamesAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads The Saved Games Of The Player From Firestore
     */
    public void loadSavedGames() {
        // Show Progress Dialog
        progressDialog.setMessage(getString(R.string.text_loading_game));
        progressDialog.show();

        // The list is created once, before the first query, and emptied before every later one, so
        // the adapter keeps the same list. This way the exception path, and the empty result, both
        // reach refreshSavedGames with a non-null list.
        if (savedGames == null) {
            savedGames = new ArrayList<>();
        }
        savedGames.clear();

        // Retrieve and process all Player objects stored in the Firestore database
        try {
            // The query matches the "id" field against player.id. Results arrive in
            // FirestoreTaskHandler case 0, which is expected to fill savedGames and refresh.
            firestore.collection("saved_games").whereEqualTo("id", player.id).get().addOnCompleteListener(new FirestoreTaskHandler(this, 0));
        } catch(Exception e) {
            e.printStackTrace();
            refreshSavedGames();
        }
    }
}
