/*
 * Checks the criminal skills, documents and education lists, which share one buying rule. An item
 * is bought in one tap when cash covers it, or paid off in ten equal tenths. Each purchase costs
 * health and hunger and takes a day. The buyRule helper drives one list through that rule and
 * through the refusals when cash is short, and the last test covers dying from the health a
 * purchase costs. Rows are read by asking the adapter for a fresh view, so they show the state at
 * that moment.
 */
package com.ralladex.homeless2.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.StoryBoardActivity;
import com.ralladex.homeless2.activities.game.learn.CriminalSkillsActivity;
import com.ralladex.homeless2.activities.game.learn.DocumentsActivity;
import com.ralladex.homeless2.activities.game.learn.EducationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import model.Player;
import pa.GameUtils;

@RunWith(RobolectricTestRunner.class)
public class LearnListsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Seeds a player with the given cash and health, then builds and idles the activity so it has
     * loaded that player.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> c, long cash, int health) {
        Player p = new Player("Joe");
        p.cash = cash;
        p.health = health;
        Saves.put(p);
        ActivityController<T> controller = Robolectric.buildActivity(c).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The activity type is generic, so its public user field is read by reflection; a missing
     * field throws.
     */
    private static Player user(Activity a) throws Exception {
        return (Player) a.getClass().getField("user").get(a);
    }

    private static void tap(ListView list, int position) {
        // The row passed in is freshly made by the adapter, and the position doubles as the row
        // id; idling lets posted work finish before the checks.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * An owned row hides its status image; the count is the number held and the progress is the
     * percent of tenths paid.
     */
    private static void assertRow(ListView list, int position, boolean owned, String count, int progress) {
        View row = row(list, position);
        assertEquals(owned ? View.GONE : View.VISIBLE, row.findViewById(R.id.image_status).getVisibility());
        assertEquals(count, Saves.text(row, R.id.text_count));
        assertEquals(progress, ((ProgressBar) row.findViewById(R.id.pb_progress)).getProgress());
    }

    /**
     * Buys row full in full (its price is the seeded cash), then pays row tenth ten times, then taps
     * it with too little cash: with the bank able to pay, then without. Ends with the saved player.
     */
    private <T extends Activity> void buyRule(Class<T> c, int listId, long fullPrice, int fullCost,
                                              int tenth, long tenthPrice, int partCost) throws Exception {
        ActivityController<T> controller = start(c, fullPrice, 300);
        T a = controller.get();
        ListView list = a.findViewById(listId);
        int days = user(a).days;

        // Row 0 costs exactly the seeded cash, so after one tap cash is 0, health and hunger each
        // drop by its cost, and one day passes.
        tap(list, 0);
        assertRow(list, 0, true, "1", 0);
        assertEquals(0, user(a).cash);
        assertEquals(300 - fullCost, user(a).health);
        assertEquals(300 - fullCost, user(a).hunger);
        assertEquals(days + 1, user(a).days);
        assertEquals((300 - fullCost) + "/300", Saves.text(a.getWindow().getDecorView(), R.id.text_health));
        assertEquals("$0", Saves.text(a.getWindow().getDecorView(), R.id.text_cash));

        for (int i = 1; i <= 10; i++) {
            // Each tap is given exactly one tenth of the price; for skills, 1000 / 10 gives 100 a
            // tap.
            user(a).cash = tenthPrice / 10;
            tap(list, tenth);
            if (i == 9) {
                assertRow(list, tenth, false, "0", 90);
            }
        }
        assertRow(list, tenth, true, "1", 0);
        // For skills, 300 - 4 - 10 * 4 = 256 health. Eleven days have passed: one for the full buy
        // and one for each tenth.
        int health = 300 - fullCost - 10 * partCost;
        assertEquals(health, user(a).health);
        assertEquals(health + "/300", Saves.text(a.getWindow().getDecorView(), R.id.text_health));
        assertEquals(days + 11, user(a).days);

        // With no cash but enough in the bank, the refusal points to the bank; with neither, it
        // says cash is short. Neither refusal takes a day or changes the row.
        user(a).bank = tenthPrice;
        tap(list, tenth);
        assertEquals(ctx.getString(R.string.toast_bank), Saves.toast());
        user(a).bank = 0;
        tap(list, tenth);
        assertEquals(ctx.getString(R.string.toast_cash), Saves.toast());
        assertEquals(days + 11, user(a).days);
        assertRow(list, tenth, true, "1", 0);

        // The saved player is read after pause and must match the health and days on screen.
        controller.pause();
        Player saved = Saves.get();
        assertEquals(health, saved.health);
        assertEquals(days + 11, saved.days);
    }

    @Test
    public void skillsBuyInFullByTenthsOrSayCashIsShort() throws Exception {
        // Lockpicking $ 500 (4), Pickpocketing $ 1000 (4 a tenth)
        buyRule(CriminalSkillsActivity.class, R.id.list_skills, 500, 4, 1, 1000, 4);
        assertTrue(Saves.prefs().getBoolean("SP_PICKPOCKETING", false));
    }

    @Test
    public void documentsBuyInFullByTenthsOrSayCashIsShort() throws Exception {
        // Birth certificate $ 100 (6), Passport $ 5000 (15 a tenth)
        buyRule(DocumentsActivity.class, R.id.list_documents, 100, 6, 6, 5000, 15);
        assertTrue(Saves.prefs().getBoolean("SP_PASSPORT", false));
    }

    @Test
    public void educationBuyInFullByTenthsOrSayCashIsShortAndSetsAchievement() throws Exception {
        // Basic english $ 200 (9), Simple mathematics $ 300 (5 a tenth)
        buyRule(EducationActivity.class, R.id.list_education, 200, 9, 1, 300, 5);
        assertTrue(Saves.prefs().getBoolean("SP_ACHIEVEMENT_01", false));
    }

    @Test
    public void educationAtZeroHealthDiesAndClearsEducation() throws Exception {
        // Health 9 equals the cost of the first education row, so the first buy takes health to 0
        // and the player dies.
        EducationActivity a = start(EducationActivity.class, 200, 9).get();
        tap((ListView) a.findViewById(R.id.list_education), 0);

        assertTrue(a.isFinishing());
        // The story board start is recorded on the application's shadow, not on the activity's.
        assertEquals(StoryBoardActivity.class.getName(), shadowOf((Application) ctx).getNextStartedActivity().getComponent().getClassName());
        // Death clears the english flag, its achievement and its stored key, and resets the name
        // to the default text_name string.
        assertFalse(GameUtils.english);
        assertEquals(ctx.getString(R.string.text_name), a.user.name);
        assertFalse(Saves.prefs().contains("SP_ACHIEVEMENT_01"));
        assertFalse(Saves.prefs().contains("SP_ENGLISH"));
    }
}
