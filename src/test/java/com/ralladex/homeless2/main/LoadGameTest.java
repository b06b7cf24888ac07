/*
 * Checks the cloud load screen: listing a cloud save, loading it into the local save, deleting it,
 * showing the empty state, and keeping the local save when a load fails. Each test goes through
 * openLoadGame. It saves a known player, signs in through the menu and optionally saves to the
 * cloud. It then changes the local save so a load can be told apart from it, and opens the load
 * screen from the intent the menu started.
 */
package com.ralladex.homeless2.main;

import static com.ralladex.homeless2.main.Menu.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.LoadGameActivity;
import com.ralladex.homeless2.activities.game.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class LoadGameTest {

    private MainActivity main;
    private ActivityController<MainActivity> menu;

    @Before
    public void start() {
        FirebaseAuth.getInstance().signOut();
        Menu.sounds();
    }

    /** A signed-in player with 500 cash in Spain, saved to the cloud if asked, who then plays on. */
    private LoadGameActivity openLoadGame(String email, boolean saveToCloud) {
        Player fay = new Player("Fay");
        fay.cash = 500;
        fay.country = "Spain";
        fay.days = 7000;
        fay.lastLodging = "Rent studio";
        fay.lastTransport = "Car";
        fay.lastEducation = "Study banking";
        Saves.put(fay);
        Menu.googleAccount(email, "Fay Ray");
        menu = Robolectric.buildActivity(MainActivity.class).setup();
        main = menu.get();
        Menu.signIn(main);
        if (saveToCloud) {
            main.findViewById(R.id.button_save_game).performClick();
            idle();
        }
        main.findViewById(R.id.button_load_game).performClick();
        menu.pause();
        Player later = Saves.get();
        later.cash = 20;
        later.country = "Brazil";
        Saves.put(later);
        // The load screen is built from the exact intent the Load button started, extras included.
        LoadGameActivity loadGame = Robolectric.buildActivity(LoadGameActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return loadGame;
    }

    private static void tap(View row, String button) {
        // Finds views by their visible text and clicks the first; with no match, get(0) throws and
        // the test fails.
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    @Test
    public void theCloudSaveIsListedAndLoadsIntoTheLocalSave() {
        LoadGameActivity loadGame = openLoadGame("fay@example.com", true);
        RecyclerView list = loadGame.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Fay Ray", Saves.text(row, R.id.text_username));
        assertEquals("$500", Saves.text(row, R.id.text_cash));
        // the first cloud save holds the time it was made
        assertTrue(Saves.text(row, R.id.text_created).matches("\\w{3}, \\d+ \\w{3} \\d{4} [\\d:]{8}"));

        // Loading replaces the local player, with its cash of 20 in Brazil, by the cloud one down
        // to the name and last lodging, then closes the progress dialog.
        tap(row, "Load");
        Player loaded = Saves.get();
        assertEquals(500, loaded.cash);
        assertEquals("Spain", loaded.country);
        assertEquals(7000, loaded.days);
        assertEquals("Fay", loaded.name);
        assertEquals("Rent studio", loaded.lastLodging);
        assertFalse(loadGame.progressDialog.isShowing());

        // back on the menu, which still holds the player from before the load, Play shows the loaded save
        main.user.cash = 1900;
        menu.stop();
        menu.restart().resume();
        // Restarting the menu keeps the saved 500 rather than writing the menu's stale 1900 over
        // it.
        assertEquals(500, Saves.get().cash);
        main.findViewById(R.id.button_play).performClick();
        // Home is built from the intent Play started and must show the loaded cash, lodging,
        // transport and education.
        View home = Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        assertEquals("$500", Saves.text(home, R.id.text_cash));
        assertEquals("Rent studio", Saves.text(home, R.id.text_lodging));
        assertEquals("Car", Saves.text(home, R.id.text_transport));
        assertEquals("Study banking", Saves.text(home, R.id.text_education));
    }

    @Test
    public void deletingTheSaveRefreshesTheList() {
        LoadGameActivity loadGame = openLoadGame("gus@example.com", true);
        RecyclerView list = loadGame.findViewById(R.id.recycler_view);
        // After the only save is deleted, the list is hidden with no items and the no-saves layout
        // shows.
        tap(list.getChildAt(0), "Delete");

        assertEquals(View.VISIBLE, loadGame.findViewById(R.id.layout_no_saves).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutACloudSaveTheNoSavesTextShows() {
        LoadGameActivity loadGame = openLoadGame("hal@example.com", false);
        assertEquals(View.VISIBLE, loadGame.findViewById(R.id.layout_no_saves).getVisibility());
        assertEquals(View.GONE, loadGame.findViewById(R.id.recycler_view).getVisibility());
        assertFalse(loadGame.progressDialog.isShowing());
    }

    @Test
    public void aFailedLoadKeepsTheLocalSave() {
        LoadGameActivity loadGame = openLoadGame("ivy@example.com", true);
        RecyclerView list = loadGame.findViewById(R.id.recycler_view);
        // the Firebase session ends: the cloud refuses the read
        FirebaseAuth.getInstance().signOut();
        tap(list.getChildAt(0), "Load");

        // The refused read leaves the local cash at 20 and the row still listed.
        assertEquals(20, Saves.get().cash);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(loadGame.progressDialog.isShowing());
    }
}
