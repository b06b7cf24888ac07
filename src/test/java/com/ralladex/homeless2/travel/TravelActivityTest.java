/*
 * Robolectric tests of the travel screen. One writes a player straight into the preferences as
 * JSON, then checks the stats shown, the screen each tap opens, the info toast and that earning
 * leaves the screen. The other hands the interstitial check to a shared helper.
 */
package com.ralladex.homeless2.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;


import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.EarnActivity;
import com.ralladex.homeless2.activities.game.TravelActivity;
import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.travel.BoatActivity;
import com.ralladex.homeless2.activities.game.travel.PlaneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TravelActivityTest {

    @Test
    public void travelShowsStatsAndOpensItsScreens() {
        // Stores the player as JSON under SP_USER and commits synchronously, so setup can read it.
        Saves.prefs().edit()
                .putString("SP_USER", "{\"name\":\"Ana\",\"country\":\"Spain\",\"cash\":1234,\"health\":150,\"hunger\":350}").commit();
        TravelActivity travel = Robolectric.buildActivity(TravelActivity.class).setup().get();

        assertEquals("Ana", ((TextView) travel.findViewById(R.id.text_name)).getText().toString());
        assertEquals("$1,234", ((TextView) travel.findViewById(R.id.text_cash)).getText().toString());
        assertEquals("150/300", ((TextView) travel.findViewById(R.id.text_health)).getText().toString());
        // Hunger 350 is above the 300 maximum, so it is expected on screen as 300/300.
        assertEquals("300/300", ((TextView) travel.findViewById(R.id.text_hunger)).getText().toString());

        travel.findViewById(R.id.text_boat).performClick();
        assertEquals(BoatActivity.class.getName(), shadowOf(travel).getNextStartedActivity().getComponent().getClassName());
        travel.findViewById(R.id.text_plane).performClick();
        assertEquals(PlaneActivity.class.getName(), shadowOf(travel).getNextStartedActivity().getComponent().getClassName());
        travel.findViewById(R.id.layout_health).performClick();
        assertEquals(HealthActivity.class.getName(), shadowOf(travel).getNextStartedActivity().getComponent().getClassName());

        travel.onShowInfo(null);
        // Idles before checking, so any posted toast work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());

        travel.onEarn(null);
        assertEquals(EarnActivity.class.getName(), shadowOf(travel).getNextStartedActivity().getComponent().getClassName());
        // onEarn both starts EarnActivity and finishes the travel screen.
        assertTrue(travel.isFinishing());
    }

    @Test
    public void theTravelTabShowsEachInterstitialOnce() {
        // No player is stored before this screen starts.
        TravelActivity travel = Robolectric.buildActivity(TravelActivity.class).setup().get();
        Saves.showsInterstitialOnce(() -> travel.interstitialAd, () -> travel.onTravel(null));
    }
}
