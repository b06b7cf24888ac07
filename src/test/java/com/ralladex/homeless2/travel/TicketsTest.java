/*
 * Robolectric tests of the boat and plane ticket screens. Each seeds a player in Brazil with some
 * cash, starts the screen and checks that the home country's row is hidden and the prices shown.
 * It then buys a ticket through two dialogs and checks the cash on screen and in the player saved
 * on pause. The boat test also opens HomeActivity to see the new country, and the plane test
 * checks that the hunger panel opens.
 */
package com.ralladex.homeless2.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.HomeActivity;
import com.ralladex.homeless2.activities.game.home.HungerActivity;
import com.ralladex.homeless2.activities.game.travel.BoatActivity;
import com.ralladex.homeless2.activities.game.travel.PlaneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    /**
     * Stores a fresh player with the given country and cash for the next activity to read.
     */
    private void seed(String country, long cash) {
        Player player = new Player("Ana");
        player.country = country;
        player.cash = cash;
        Saves.put(player);
    }

    private AlertDialog latestDialog() {
        // Drains the main looper first, so a dialog posted by the last click is showing.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boatHidesBrazilShowsPricesAndSellsTheTicketItShows() {
        seed("Brazil", 5000);
        ActivityController<BoatActivity> controller = Robolectric.buildActivity(BoatActivity.class).setup();
        BoatActivity boat = controller.get();
        assertEquals(View.GONE, boat.findViewById(R.id.layout_brazil).getVisibility());
        assertEquals(View.VISIBLE, boat.findViewById(R.id.layout_france).getVisibility());
        assertEquals("$2,500", text(boat, R.id.text_england_ticket));
        assertEquals("$2,200", text(boat, R.id.text_france_ticket));

        boat.findViewById(R.id.layout_france).performClick();
        AlertDialog first = latestDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog again = latestDialog();
        // Confirming the first dialog opens a second, distinct one titled with the route.
        assertNotSame(first, again);
        assertEquals("Boat: Brazil to France", ((TextView) again.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // The second dialog's negative button makes the purchase: 5000 − 2200 leaves $2,800.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$2,800", text(boat, R.id.text_cash));
        // Pausing saves the player, which Saves.get and the home screen then read.
        controller.pause();

        Player saved = Saves.get();
        assertEquals(2800, saved.cash);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("France", text(home, R.id.text_country));
    }

    @Test
    public void planeListenersOpenPanelsAndSellTheTicketTheyShow() {
        seed("Brazil", 9000);
        ActivityController<PlaneActivity> controller = Robolectric.buildActivity(PlaneActivity.class).setup();
        PlaneActivity plane = controller.get();
        assertEquals(View.GONE, plane.findViewById(R.id.layout_brazil).getVisibility());
        assertEquals("$6,000", text(plane, R.id.text_uk_ticket));
        assertEquals("$2,000", text(plane, R.id.text_barbados_ticket));

        plane.findViewById(R.id.layout_hunger).performClick();
        assertEquals(HungerActivity.class.getName(), shadowOf(plane).getNextStartedActivity().getComponent().getClassName());

        plane.findViewById(R.id.layout_barbados).performClick();
        AlertDialog first = latestDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog again = latestDialog();
        assertNotSame(first, again);
        // The same two-step dialog; Barbados at $2,000 leaves 9000 − 2000 = $7,000.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$7,000", text(plane, R.id.text_cash));
        controller.pause();

        Player saved = Saves.get();
        assertEquals("Barbados", saved.country);
        assertEquals(7000, saved.cash);
    }
}
