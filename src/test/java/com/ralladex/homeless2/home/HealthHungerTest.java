/*
 * Tests the health and hunger shops and death. open seeds a player with the given cash, bank,
 * health and hunger and launches a screen, and tap clicks a row by its index in the screen's
 * titles list. A purchase raises one stat up to the 300 cap, lowers the other, takes cash and
 * advances the age one day; too little cash shows a toast pointing to the bank or a refusal. A
 * stat reaching zero finishes the screen and starts the story board with a title from the death
 * array and one of five stories for that cause.
 */
package com.ralladex.homeless2.home;

import static com.ralladex.homeless2.Saves.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.StoryBoardActivity;
import com.ralladex.homeless2.activities.game.EarnActivity;
import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.home.HungerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class HealthHungerTest {

    private static <T extends Activity> T open(Class<T> screen, long cash, long bank, int health, int hunger) {
        Player p = new Player("Ann");
        p.cash = cash;
        p.bank = bank;
        p.health = health;
        p.hunger = hunger;
        Saves.put(p);
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(Activity activity, List<String> titles, String row) {
        ListView list = activity.findViewById(R.id.list_items);
        // The clicked view is null and the position doubles as the id; a title not in the list
        // gives index -1.
        list.performItemClick(null, titles.indexOf(row), titles.indexOf(row));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHealthRowPaysRaisesHealthToItsCapLowersHungerAndSaves() {
        HealthActivity a = open(HealthActivity.class, 100, 0, 295, 100);
        tap(a, a.titles, "Paracetamol 500mg");
        Player saved = Saves.get();
        // Paracetamol costs 15, so cash 100 becomes 85.
        assertEquals(85, saved.cash);
        // Health 295 goes up but stops at the 300 cap.
        assertEquals(300, saved.health);
        // Hunger drops by 4, from 100 to 96.
        assertEquals(96, saved.hunger);
        // One day is added to the 6570 start age.
        assertEquals(6571, saved.days);
        View v = a.getWindow().getDecorView();
        assertEquals("300/300", text(v, R.id.text_health));
        assertEquals("96/300", text(v, R.id.text_hunger));
        assertEquals("$85", text(v, R.id.text_cash));
    }

    @Test
    public void aHungerRowPaysRaisesHungerToItsCapLowersHealthAndSaves() {
        HungerActivity a = open(HungerActivity.class, 100, 0, 100, 295);
        tap(a, a.titles, "Eat apple");
        Player saved = Saves.get();
        // The apple costs 2: cash 100 becomes 98, health 100 becomes 98, and hunger 295 stops at
        // the cap.
        assertEquals(98, saved.cash);
        assertEquals(98, saved.health);
        assertEquals(300, saved.hunger);
        assertEquals(6571, saved.days);
        // The hunger bar shows the new value too.
        assertEquals(300, a.hungerBar.getProgress());
    }

    @Test
    public void notEnoughCashPointsToTheBankOrRefuses() {
        HealthActivity a = open(HealthActivity.class, 10, 500, 100, 100);
        tap(a, a.titles, "Hospital");
        // Hospital costs more than the 10 cash, and with 500 in the bank the toast points there.
        assertEquals(a.getString(R.string.toast_bank), Saves.toast());
        // With the bank emptied in memory, the same tap becomes a plain refusal.
        a.user.bank = 0;
        tap(a, a.titles, "Hospital");
        assertEquals(a.getString(R.string.toast_cash), Saves.toast());
        assertEquals(10, a.user.cash);
        assertEquals(100, a.user.health);
        // Refused purchases change nothing, not even the day count.
        assertEquals(6570, a.user.days);
    }

    // the story the death screen got is one of the five of that cause
    private static boolean storyOf(Activity a, String cause, String story) {
        for (int n = 1; n <= 5; n++) {
            // Story ids are built as death_<cause>_reason_01 to _05 and looked up by name at run
            // time.
            if (a.getString(a.getResources().getIdentifier("death_" + cause + "_reason_0" + n, "string", a.getPackageName())).equals(story)) return true;
        }
        return false;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void deathAtZeroOpensTheStoryBoardWithTheCausesStory() {
        HungerActivity hunger = open(HungerActivity.class, 500, 0, 5, 100);
        // The hotel meal's health cost takes the 5 health to zero, so the cause is health.
        tap(hunger, hunger.titles, "Eat in 5* hotel");
        assertTrue(hunger.isFinishing());
        Intent death = started();
        assertEquals(StoryBoardActivity.class.getName(), death.getComponent().getClassName());
        // The title is one of the entries of the death array.
        assertTrue(Arrays.asList(hunger.getResources().getStringArray(R.array.array_death)).contains(death.getStringExtra("EXTRA_TITLE")));
        assertTrue(storyOf(hunger, "health", death.getStringExtra("EXTRA_STORY")));
        // Building the board from the death intent checks that it shows the same title and story
        // and starts the blink.
        StoryBoardActivity board = Robolectric.buildActivity(StoryBoardActivity.class, death).setup().get();
        View v = board.getWindow().getDecorView();
        assertEquals(death.getStringExtra("EXTRA_TITLE"), text(v, R.id.text_story_title));
        assertEquals(death.getStringExtra("EXTRA_STORY"), text(v, R.id.text_story));
        assertTrue(board.blinkAnimation.hasStarted());

        HealthActivity health = open(HealthActivity.class, 500, 0, 100, 5);
        tap(health, health.titles, "Doctor consultation");
        // With only 5 hunger, the consultation's hunger cost runs it out, so the story comes from
        // the hunger set.
        assertTrue(storyOf(health, "hunger", started().getStringExtra("EXTRA_STORY")));
    }

    @Test
    public void statPanelsShowPercentagesAndTheInfoToastSplitsHealthAndHunger() {
        HealthActivity a = open(HealthActivity.class, 0, 0, 150, 75);
        a.findViewById(R.id.layout_health).performClick();
        // 150 of 300 is 50%, and this toast puts the label before the percentage.
        assertEquals(a.getString(R.string.text_health_) + " 50%", Saves.toast());
        a.findViewById(R.id.layout_hunger).performClick();
        // Tapping the hunger panel opens the hunger screen and finishes this one.
        assertEquals(HungerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        EarnActivity earn = open(EarnActivity.class, 0, 0, 150, 75);
        earn.onShowInfo(null);
        View info = ShadowToast.getLatestToast().getView();
        // 75 of 300 is 25%; the earn screen's info toast shows both stats with the percentage
        // first.
        assertEquals("50% " + a.getString(R.string.text_health_), text(info, R.id.text_health));
        assertEquals("25% " + a.getString(R.string.text_hunger_), text(info, R.id.text_hunger));
    }
}
