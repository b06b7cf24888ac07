/*
 * Follows a new game from the country choice through the opening story, then the game-over story
 * board, which wipes progress and restarts with the same name. Each test seeds the shared save and
 * builds the screen with Robolectric. It then checks the intent the screen starts next and that
 * the screen finishes itself. Saved state is read back only after the screen is paused.
 */
package com.ralladex.homeless2.home;

import static com.ralladex.homeless2.Saves.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.CountryActivity;
import com.ralladex.homeless2.activities.StoryActivity;
import com.ralladex.homeless2.activities.StoryBoardActivity;
import com.ralladex.homeless2.activities.game.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    @Test
    public void choosingACountrySavesItAndOpensTheStory() {
        Saves.put(new Player("Ann"));
        ActivityController<CountryActivity> country = Robolectric.buildActivity(CountryActivity.class).setup();
        // The country screen opens with a dialog already showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        country.get().findViewById(R.id.layout_spain).performClick();
        assertEquals(StoryActivity.class.getName(), shadowOf(country.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(country.get().isFinishing());
        // The country is checked only after pause, the point at which the saved player is read
        // back; the name Ann set earlier must survive the change.
        country.pause();
        assertEquals("Spain", Saves.get().country);
        assertEquals("Ann", Saves.get().name);
    }

    @Test
    public void theStoryTellsTheCountrysStartAndContinuesHome() {
        Player p = new Player("Ann");
        p.country = "Brazil";
        Saves.put(p);
        StoryActivity story = Robolectric.buildActivity(StoryActivity.class).setup().get();
        View v = story.getWindow().getDecorView();
        // The title is the player's stored country, and the body is the Brazil story string.
        assertEquals("Brazil", text(v, R.id.text_story_title));
        assertEquals(story.getString(R.string.story_brazil), text(v, R.id.text_story));
        story.findViewById(R.id.button_continue).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
        assertTrue(story.isFinishing());
    }

    @Test
    public void theStoryBoardContinueClearsTheSaveAndStartsOverWithTheName() {
        Player p = new Player("Ann");
        p.cash = 999;
        p.country = "Spain";
        Saves.put(p);
        // A code is seeded into SP_CODES so the test can show that continuing removes the key
        // entirely.
        Saves.prefs().edit().putString("SP_CODES", ",STREET01").commit();
        // The death screen takes its title and story from these two extras.
        Intent death = new Intent(RuntimeEnvironment.getApplication(), StoryBoardActivity.class)
                .putExtra("EXTRA_TITLE", "Game over").putExtra("EXTRA_STORY", "You starved.");
        ActivityController<StoryBoardActivity> board = Robolectric.buildActivity(StoryBoardActivity.class, death).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // a held ad gets its callbacks on the next resume; tapping the image shows it
        board.pause().resume();
        // Tapping the image uses up the held ad, which leaves the field null.
        board.get().findViewById(R.id.image_story).performClick();
        assertNull(board.get().interstitialAd);
        board.get().findViewById(R.id.button_continue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(board.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(board.get().isFinishing());
        assertFalse(Saves.prefs().contains("SP_CODES"));
        // After pause the save holds a fresh player: the name Ann is kept, cash 999 drops to 0 and
        // Spain becomes an empty country.
        board.pause();
        Player fresh = Saves.get();
        assertEquals("Ann", fresh.name);
        assertEquals(0, fresh.cash);
        assertEquals("", fresh.country);
    }
}
