/*
 * Checks the legal and criminal job lists. Each test seeds a player, and for crimes the owned
 * items as preference flags, opens the list and clicks a row by its title. A job pays and costs
 * health and hunger; a crime missing a requirement shows a dialog naming it and takes a fine; a
 * job that drains the last health finishes the screen and opens the death story. Results are read
 * back from the save as well as from the screen.
 */
package com.ralladex.homeless2.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.StoryBoardActivity;
import com.ralladex.homeless2.activities.game.earn.CriminalJobsActivity;
import com.ralladex.homeless2.activities.game.earn.JobsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Scans the adapter for the title and clicks each matching row; if the title is missing,
     * nothing is clicked.
     */
    private static void tap(Activity a, int listId, String name) {
        ListView list = a.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(name)) {
                // The row view is taken from the adapter, and position and id are both the index.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Idling lets any dialog or started activity from the click come through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Player player(long cash, int health) {
        Player p = new Player("Ann");
        p.cash = cash;
        p.health = health;
        p.hunger = 300;
        Saves.put(p);
        return p;
    }

    // everything "Sell dope" asks for except, when told, a vehicle
    private static void dealer(boolean vehicle) {
        Saves.prefs().edit().putBoolean("SP_APARTMENT", true).putInt("SP_APARTMENT_DURATION", 3)
                .putBoolean("SP_MOTORCYCLE", vehicle).putBoolean("SP_SCALE", true)
                .putBoolean("SP_AK12", true).putBoolean("SP_HIJACKING", true).commit();
    }

    @Test
    public void aJobPaysCostsHealthAndHungerAndSaves() {
        player(100, 300);
        JobsActivity jobs = Robolectric.buildActivity(JobsActivity.class).setup().get();
        tap(jobs, R.id.list_jobs, "Wash windshields");

        Player saved = Saves.get();
        // Wash windshields pays 20 and costs 6 health and 6 hunger: cash 100 becomes 120, health
        // and hunger 300 become 294.
        assertEquals(120, saved.cash);
        assertEquals(294, saved.health);
        assertEquals(294, saved.hunger);
        // jobCount goes up by one for the job done.
        assertEquals(1, saved.jobCount);
        assertEquals("$120", text(jobs, R.id.text_cash));
        assertEquals("294/300", text(jobs, R.id.text_health));
    }

    @Test
    public void aCriminalJobWithItsRequirementsMetPays() {
        player(100, 300);
        dealer(true);
        CriminalJobsActivity crime = Robolectric.buildActivity(CriminalJobsActivity.class).setup().get();
        tap(crime, R.id.list_crime, "Sell dope");

        // No dialog means every requirement was met.
        assertNull(ShadowDialog.getLatestDialog());
        Player saved = Saves.get();
        // Sell dope pays 1500 here, so 100 becomes 1600, and health and hunger each drop by 18.
        assertEquals(1600, saved.cash);
        assertEquals(282, saved.health);
        assertEquals(282, saved.hunger);
        // The crime counter is kept in its own preference, not in Player.
        assertEquals(1, Saves.prefs().getInt("SP_CRIME_JOBS", 0));
        assertEquals("$1,600", text(crime, R.id.text_cash));
    }

    @Test
    public void aCriminalJobMissingARequirementIsRefusedAndFined() {
        player(1000, 300);
        // Without the motorcycle, only the transport requirement fails.
        dealer(false);
        CriminalJobsActivity crime = Robolectric.buildActivity(CriminalJobsActivity.class).setup().get();
        tap(crime, R.id.list_crime, "Sell dope");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String[] transport = crime.getResources().getStringArray(R.array.array_transport_01);
        // The message names entries 3 and 4 of the transport array joined by "or", between line
        // breaks.
        assertEquals("\nTransport \u2192 " + transport[3] + " or " + transport[4] + "\n",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Player saved = Saves.get();
        // The fine is 10, so 1000 becomes 990, and health is untouched.
        assertEquals(990, saved.cash);
        assertEquals(300, saved.health);
        // The refused attempt still counts in jobCount but not in SP_CRIME_JOBS.
        assertEquals(1, saved.jobCount);
        assertEquals(0, Saves.prefs().getInt("SP_CRIME_JOBS", 0));
    }

    @Test
    public void aJobThatTakesTheLastHealthEndsTheGame() {
        // Health 18 equals the 18 that Sell dope costs, so this job takes health to zero.
        player(100, 18);
        dealer(true);
        CriminalJobsActivity crime = Robolectric.buildActivity(CriminalJobsActivity.class).setup().get();
        tap(crime, R.id.list_crime, "Sell dope");

        // The death finishes the crime screen and starts the story board.
        assertTrue(crime.isFinishing());
        Intent death = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoryBoardActivity.class.getName(), death.getComponent().getClassName());
        Player saved = Saves.get();
        assertEquals(0, saved.cash);
        assertEquals(300, saved.health);
        // After death the save holds a fresh player with no cash and full health; a stored 0
        // rather than the -1 default shows the crime counter was reset, not removed.
        assertEquals(0, Saves.prefs().getInt("SP_CRIME_JOBS", -1));
    }

    @Test
    public void sellingGunsCostsItsOwnHealthAndHungerOnce() {
        player(100, 300);
        // These flags seed what Sell guns requires, including a count of 2 for SP_AR15_COUNT.
        Saves.prefs().edit().putBoolean("SP_TRUCK", true).putBoolean("SP_SMARTPHONE", true)
                .putBoolean("SP_AR15", true).putInt("SP_AR15_COUNT", 2).putBoolean("SP_MOBSTER", true).commit();
        CriminalJobsActivity crime = Robolectric.buildActivity(CriminalJobsActivity.class).setup().get();
        tap(crime, R.id.list_crime, "Sell guns");

        assertNull(ShadowDialog.getLatestDialog());
        Player saved = Saves.get();
        // Sell guns costs 30 health and 30 hunger, taken once: 300 becomes 270.
        assertEquals(270, saved.health);
        assertEquals(270, saved.hunger);
    }
}
