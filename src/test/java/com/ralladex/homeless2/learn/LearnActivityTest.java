/*
 * Checks that the learn screen shows the stats of a player stored as JSON under SP_USER, that each
 * of its rows starts the right screen, and that its tab shows each interstitial once through the
 * shared helper.
 */
package com.ralladex.homeless2.learn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.LearnActivity;
import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.learn.CriminalSkillsActivity;
import com.ralladex.homeless2.activities.game.learn.DocumentsActivity;
import com.ralladex.homeless2.activities.game.learn.EducationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    @Test
    public void learnShowsStatsAndOpensScreens() {
        // The player is written as raw JSON under SP_USER rather than through Saves.put, so this
        // test also covers reading a stored JSON string.
        Saves.prefs().edit()
                .putString("SP_USER", "{\"name\":\"Joe\",\"cash\":45,\"health\":150,\"hunger\":350}").commit();
        LearnActivity a = Robolectric.buildActivity(LearnActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Joe", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals("150/300", ((TextView) a.findViewById(R.id.text_health)).getText().toString());
        // Hunger 350 exceeds the 300 maximum and shows as 300/300.
        assertEquals("300/300", ((TextView) a.findViewById(R.id.text_hunger)).getText().toString());
        assertEquals("$45", ((TextView) a.findViewById(R.id.text_cash)).getText().toString());
        // The education row shows its label, and the same three text views are tapped below to
        // open the learn lists.
        assertEquals("Education", ((TextView) a.findViewById(R.id.text_education)).getText().toString());

        a.findViewById(R.id.text_education).performClick();
        assertEquals(EducationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.text_documents).performClick();
        assertEquals(DocumentsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.text_criminal).performClick();
        assertEquals(CriminalSkillsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The health row opens the same HealthActivity as the home screen does.
        a.findViewById(R.id.layout_health).performClick();
        assertEquals(HealthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLearnTabShowsEachInterstitialOnce() {
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
        // The lambdas read the ad field each time the helper calls them, so it sees the field's
        // current value after each tap of the learn tab.
        Saves.showsInterstitialOnce(() -> learn.interstitialAd, () -> learn.onLearn(null));
    }
}
