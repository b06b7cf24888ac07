/*
 * Robolectric tests of the four shop lists (lodging, tools, transport and weapons). Each test
 * seeds a player, starts a list screen, taps rows and checks player fields, row views, on-screen
 * stats, saved preferences and toasts. buyRule runs one shared purchase script: free rows, a full
 * purchase, a purchase paid in ten tenths and two taps short of cash. Each list test adds its
 * item-specific checks. Two more tests cover death from a purchase and a tenth paid after a full
 * one.
 */
package com.ralladex.homeless2.shop;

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
import com.ralladex.homeless2.activities.game.shop.LodgingActivity;
import com.ralladex.homeless2.activities.game.shop.ToolsActivity;
import com.ralladex.homeless2.activities.game.shop.TransportActivity;
import com.ralladex.homeless2.activities.game.shop.WeaponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import model.Player;
import pa.GameUtils;

@RunWith(RobolectricTestRunner.class)
public class ShopListsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, and the looper is drained after it so the screen shows
     * the seeded cash and health.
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

    private static Player user(Activity a) throws Exception {
        // Reads a public field named user by reflection, so one helper serves every list class; a
        // class without that field makes getField throw.
        return (Player) a.getClass().getField("user").get(a);
    }

    private static void tap(ListView list, int position) {
        // Builds the row view for the position and clicks it as the ListView would, using the
        // position as the id too, then drains the looper so the purchase's posted work is done.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRow(ListView list, int position, boolean owned, String count, int progress) {
        View row = list.getAdapter().getView(position, null, list);
        // An owned row hides image_status; an unowned one shows it.
        assertEquals(owned ? View.GONE : View.VISIBLE, row.findViewById(R.id.image_status).getVisibility());
        assertEquals(count, Saves.text(row, R.id.text_count));
        assertEquals(progress, ((ProgressBar) row.findViewById(R.id.pb_progress)).getProgress());
    }

    /**
     * Takes the FREE row 0 twice (free < 0: none), buys row 1 in full (its price is the seeded
     * cash), pays row tenth ten times, then taps it short of cash: with the bank able to pay, then
     * without. Ends with the player saved on pause.
     */
    private <T extends Activity> T buyRule(Class<T> c, int listId, int freeFirst, int freeLater,
                                            long fullPrice, int fullCost, int tenth, long tenthPrice, int partCost) throws Exception {
        // Seeding cash at fullPrice lets row 1 be bought outright and leaves exactly zero after
        // it.
        ActivityController<T> controller = start(c, fullPrice, 300);
        T a = controller.get();
        View v = a.getWindow().getDecorView();
        ListView list = a.findViewById(listId);
        int days = user(a).days;
        // One running count from 300 holds the value each later stat assertion expects: for
        // lodging it is 294 after the free taps (2 + 4), 288 after the basement (6) and 198 after
        // ten apartment tenths (10 × 9).
        int health = 300;

        if (freeFirst > 0) {
            tap(list, 0);
            tap(list, 0);
            // The two free taps cost freeFirst and then freeLater; this is checked against hunger
            // and the text_health view, and cash is left untouched.
            health -= freeFirst + freeLater;
            assertRow(list, 0, true, "1", 100);
            assertEquals(health, user(a).hunger);
            assertEquals(health + "/300", Saves.text(v, R.id.text_health));
            assertEquals(fullPrice, user(a).cash);
            // One day per free tap.
            days += 2;
        }

        tap(list, 1);
        health -= fullCost;
        assertRow(list, 1, true, "1", 0);
        assertEquals(0, user(a).cash);
        assertEquals(health, user(a).health);
        assertEquals(health + "/300", Saves.text(v, R.id.text_hunger));
        assertEquals("$0", Saves.text(v, R.id.text_cash));

        for (int i = 1; i <= 10; i++) {
            // Each round refills cash with exactly one tenth, e.g. 600 / 10 = 60 for the
            // apartment, so each tap can pay only that tenth.
            user(a).cash = tenthPrice / 10;
            tap(list, tenth);
            // After nine tenths the row is still unowned at 90% progress; the tenth tap completes
            // it, with count 1 and progress back to 0.
            if (i == 9) {
                assertRow(list, tenth, false, "0", 90);
            }
        }
        health -= 10 * partCost;
        assertRow(list, tenth, true, "1", 0);
        assertEquals(health + "/300", Saves.text(v, R.id.text_health));
        // The full purchase and each of the ten tenths add one day, hence days + 11.
        assertEquals(days + 11, user(a).days);

        // With no cash left, a bank balance of one full price brings the bank toast instead of a
        // purchase; with an empty bank the cash toast follows, and neither tap adds a day.
        user(a).bank = tenthPrice;
        tap(list, tenth);
        assertEquals(ctx.getString(R.string.toast_bank), Saves.toast());
        user(a).bank = 0;
        tap(list, tenth);
        assertEquals(ctx.getString(R.string.toast_cash), Saves.toast());
        assertEquals(days + 11, user(a).days);

        // Pausing writes the player, so the saved copy must carry the same health and days.
        controller.pause();
        Player saved = Saves.get();
        assertEquals(health, saved.health);
        assertEquals(days + 11, saved.days);
        return a;
    }

    @Test
    public void lodgingFreeFullAndRentByTenths() throws Exception {
        // Cardboard box FREE (2, then 4), Rent basement $ 300 (6), Rent apartment $ 600 (9 a tenth)
        buyRule(LodgingActivity.class, R.id.list_lodging, 2, 4, 300, 6, 2, 600, 9);
        assertTrue(Saves.prefs().getBoolean("SP_APARTMENT", false));
    }

    @Test
    public void toolsFreeFullAndByTenths() throws Exception {
        // Bible FREE (5, then 10), Sponge $ 20 (20), Bucket $ 30 (7 a tenth)
        ToolsActivity a = buyRule(ToolsActivity.class, R.id.list_tools, 5, 10, 20, 20, 2, 30, 7);
        assertEquals("Bucket", a.user.lastTool);
        assertTrue(Saves.prefs().getBoolean("SP_BUCKET", false));
    }

    @Test
    public void transportFreeFullByTenthsAndAchievements() throws Exception {
        // Barefoot FREE (3, then 6), Shoes $ 50 (10), Boat $ 150000 (24 a tenth)
        TransportActivity a = buyRule(TransportActivity.class, R.id.list_transport, 3, 6, 50, 10, 8, 150000, 24);
        assertEquals("Boat", a.user.lastTransport);
        assertTrue(Saves.prefs().getBoolean("SP_ACHIEVEMENT_09", false));
        assertFalse(Saves.prefs().getBoolean("SP_ACHIEVEMENT_06", false));

        a.user.cash = 12000;
        // Row 4 bought with 12000 cash sets the car flag and achievement 06, which the boat alone
        // did not.
        tap((ListView) a.findViewById(R.id.list_transport), 4);
        assertTrue(GameUtils.car);
        assertTrue(Saves.prefs().getBoolean("SP_ACHIEVEMENT_06", false));
    }

    @Test
    public void weaponsFullAndByTenths() throws Exception {
        // no FREE row; Stun gun $ 150 (10), Club $ 100 (7 a tenth)
        WeaponsActivity a = buyRule(WeaponsActivity.class, R.id.list_tools, 0, 0, 150, 10, 2, 100, 7);
        assertEquals("Club", a.user.lastWeapon);
        assertTrue(Saves.prefs().getBoolean("SP_CLUB", false));
    }

    @Test
    public void transportDeathAtZeroHealthClearsTheVehicles() throws Exception {
        // With only 22 health, buying the car at row 4 ends in death: the screen finishes, the
        // story board starts from the application context, the name resets to the default string,
        // and the car flag and its preferences are gone.
        TransportActivity a = start(TransportActivity.class, 12000, 22).get();
        tap((ListView) a.findViewById(R.id.list_transport), 4);

        assertTrue(a.isFinishing());
        assertEquals(StoryBoardActivity.class.getName(), shadowOf((Application) ctx).getNextStartedActivity().getComponent().getClassName());
        assertFalse(GameUtils.car);
        assertEquals(ctx.getString(R.string.text_name), a.user.name);
        assertFalse(Saves.prefs().contains("SP_ACHIEVEMENT_06"));
        assertFalse(Saves.prefs().contains("SP_CAR"));
    }

    @Test
    public void aTenthAfterAFullPurchaseStartsTheNextVehicle() throws Exception {
        // Shoes $ 50, bought in full, then a $ 5 tenth
        TransportActivity a = start(TransportActivity.class, 50, 300).get();
        ListView list = a.findViewById(R.id.list_transport);
        tap(list, 1);
        a.user.cash = 5;
        // A second tap on the owned row with $5, one tenth of $50, starts a new copy: the count
        // stays 1, progress becomes 10 and the cash is spent.
        tap(list, 1);
        assertRow(list, 1, true, "1", 10);
        assertEquals(0, a.user.cash);
    }
}
