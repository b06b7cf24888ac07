/*
 * Checks that the home screen formats the saved player's stats, that each button and stat row
 * starts its matching screen, and that back returns to the menu in a new task. The player is put
 * into the shared save before the activity is built, so the screen reads it during setup. The main
 * looper is then idled so posted work has run before views are read. The second test hands the ad
 * field and the home-tab action to the shared once-only interstitial check.
 */
package com.ralladex.homeless2.home;

import static com.ralladex.homeless2.Saves.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.EarnActivity;
import com.ralladex.homeless2.activities.game.HomeActivity;
import com.ralladex.homeless2.activities.game.LearnActivity;
import com.ralladex.homeless2.activities.game.ShopActivity;
import com.ralladex.homeless2.activities.game.TravelActivity;
import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.home.HungerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsThePlayerAndOpensItsScreens() {
        Player p = new Player("Ann");
        p.cash = 1234;
        // 6936 days must read as 19 years and 1 day: 19 times 365 is 6935, which leaves one day.
        p.days = 6936;
        p.health = 150;
        // Hunger 400 is above the 300 maximum, so its text and bar below both show 300, while
        // health 150 stays as set.
        p.hunger = 400;
        p.country = "Spain";
        p.lastTransport = "Car";
        Saves.put(p);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View v = home.getWindow().getDecorView();

        assertEquals("Ann", text(v, R.id.text_name));
        assertEquals("19 years, 1 day", text(v, R.id.text_age));
        // Cash is grouped by thousands behind a dollar sign, so 1234 shows as $1,234.
        assertEquals("$1,234", text(v, R.id.text_cash));
        assertEquals("150/300", text(v, R.id.text_health));
        assertEquals("300/300", text(v, R.id.text_hunger));
        assertEquals(150, ((ProgressBar) home.findViewById(R.id.pb_health)).getProgress());
        assertEquals(300, ((ProgressBar) home.findViewById(R.id.pb_hunger)).getProgress());
        assertEquals("Spain", text(v, R.id.text_country));
        assertEquals(home.getString(R.string.text_lodging), text(v, R.id.text_lodging));
        assertEquals("Car", text(v, R.id.text_transport));

        // The handlers are called directly with a null view, which works only while they ignore
        // their argument. Each check takes the next started intent off the shadow's queue, so
        // calls and checks must stay in the same order.
        home.onEarn(null);
        assertEquals(EarnActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onLearn(null);
        assertEquals(LearnActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onShop(null);
        assertEquals(ShopActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onTravel(null);
        assertEquals(TravelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The health and hunger rows open their screens through their own click listeners, so they
        // are clicked rather than called.
        home.findViewById(R.id.layout_health_).performClick();
        assertEquals(HealthActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.layout_hunger_).performClick();
        assertEquals(HungerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back must both start the menu with FLAG_ACTIVITY_NEW_TASK set and finish home.
        home.onBackPressed();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theHomeTabShowsEachInterstitialOnce() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Saves.showsInterstitialOnce(() -> home.interstitialAd, () -> home.onHome(null));
    }
}
