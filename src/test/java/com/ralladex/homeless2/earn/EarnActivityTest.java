/*
 * Exercises the earn screen. It seeds a player, checks the name, cash and stat texts and the bank
 * label picked by the player's country, then taps each entry and reads which activity was started
 * next. Pausing and resuming the same controller shows the screen reloads the save when it comes
 * back. The second test runs the shared interstitial check with the earn tab as the tap.
 */
package com.ralladex.homeless2.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.EarnActivity;
import com.ralladex.homeless2.activities.game.LearnActivity;
import com.ralladex.homeless2.activities.game.earn.BankActivity;
import com.ralladex.homeless2.activities.game.earn.CriminalJobsActivity;
import com.ralladex.homeless2.activities.game.earn.JobsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class EarnActivityTest {

    private static String text(EarnActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String next(EarnActivity a) {
        // Takes the next started intent off the queue, so each call reads only the launch made by
        // the click just before it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void earnShowsStatsAndBankByCountryAndOpensItsScreens() {
        Player p = new Player("Ann");
        p.cash = 1234;
        p.health = 150;
        // 400 is above the 300 maximum, and the hunger text below is expected as 300/300.
        p.hunger = 400;
        p.country = "France";
        Saves.put(p);
        ActivityController<EarnActivity> c = Robolectric.buildActivity(EarnActivity.class).setup();
        EarnActivity earn = c.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ann", text(earn, R.id.text_name));
        assertEquals("$1,234", text(earn, R.id.text_cash));
        assertEquals("150/300", text(earn, R.id.text_health));
        assertEquals("300/300", text(earn, R.id.text_hunger));
        // The French country value selects the French bank label.
        assertEquals(earn.getString(R.string.text_bank_fr), text(earn, R.id.text_bank));

        ((android.view.View) earn.findViewById(R.id.image_bank).getParent()).performClick();
        // The click goes to the parent layout of the bank image, and that opens the bank screen.
        assertEquals(BankActivity.class.getName(), next(earn));
        earn.findViewById(R.id.text_jobs).performClick();
        assertEquals(JobsActivity.class.getName(), next(earn));
        earn.findViewById(R.id.text_crime).performClick();
        assertEquals(CriminalJobsActivity.class.getName(), next(earn));
        earn.findViewById(R.id.button_info).performClick();
        // The info button shows a toast instead of starting an activity.
        assertNotNull(ShadowToast.getLatestToast());

        // another country falls back to the generic bank once the screen comes back
        c.pause();
        // An empty country matches none of the country-specific bank labels.
        p.country = "";
        Saves.put(p);
        // Resuming reloads the saved player, which the generic bank label below confirms.
        c.resume();
        assertEquals(earn.getString(R.string.text_bank_title), text(earn, R.id.text_bank));

        earn.onLearn(null);
        assertEquals(LearnActivity.class.getName(), next(earn));
        // Opening the learn screen also finishes the earn screen.
        assertTrue(earn.isFinishing());
    }

    @Test
    public void theEarnTabShowsEachInterstitialOnce() {
        EarnActivity earn = Robolectric.buildActivity(EarnActivity.class).setup().get();
        // The supplier reads the field on every call, so the ad reloaded after the tap is seen.
        Saves.showsInterstitialOnce(() -> earn.interstitialAd, () -> earn.onEarn(null));
    }
}
