/*
 * Checks the hidden redeem feature on the home screen. A count of profile taps reveals the redeem
 * button. Codes match in any letter case and pay only once. Blank and unknown codes are refused,
 * and enough refusals open a web page. Every test starts from a fresh player Ann with zero cash,
 * on a built and idled home screen.
 */
package com.ralladex.homeless2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    private HomeActivity home;

    @Before
    public void start() {
        Saves.put(new Player("Ann"));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first for the first EditText and returns null when there is
     * none, which makes the caller fail with a NullPointerException.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void redeem(String code) {
        // performClick runs the listener even while the button is invisible, so the second test
        // can redeem without revealing it first. After confirming, the looper is idled so the
        // result is applied before the checks.
        home.findViewById(R.id.image_redeem).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input(dialog.getWindow().getDecorView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyFifthTapShowsRedeemAndANewCodePaysOnceInAnyCase() {
        View profile = home.findViewById(R.id.image_profile);
        // Four taps leave the button invisible, and the fifth shows it.
        for (int i = 0; i < 4; i++) profile.performClick();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.image_redeem).getVisibility());
        profile.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_redeem).getVisibility());

        redeem("street01");
        assertEquals(home.getString(R.string.code_valid), Saves.toast());
        redeem("HUSTLE01");
        redeem("FORTUNE04");
        // The three distinct codes together raise cash from 0 to 16000, and that total shows in
        // the field, the cash text and the saved player.
        assertEquals(16000, home.user.cash);
        assertEquals("$16,000", Saves.text(home.getWindow().getDecorView(), R.id.text_cash));
        assertEquals(16000, Saves.get().cash);

        // Repeating a code in another letter case counts as used, and the total stays 16000.
        redeem("STREET01");
        assertEquals(home.getString(R.string.code_used), Saves.toast());
        redeem("hustle01");
        assertEquals(16000, home.user.cash);
    }

    @Test
    public void emptyAndUnknownCodesAreRefusedThenTheCodesPageOpens() {
        redeem("   ");
        assertEquals(home.getString(R.string.code_invalid), Saves.toast());
        for (int i = 0; i < 3; i++) {
            redeem("NOPE");
            assertEquals(home.getString(R.string.code_invalid), Saves.toast());
        }
        // After one blank code and three unknown ones nothing has started. The next unknown code
        // starts an ACTION_VIEW intent, still without paying or storing the bad code.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        redeem("NOPE");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(0, home.user.cash);
        assertFalse(Saves.prefs().getString("SP_CODES", "").contains("NOPE"));
    }
}
