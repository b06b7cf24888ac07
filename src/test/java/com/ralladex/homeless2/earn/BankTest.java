/*
 * Checks the bank screen end to end. Each test seeds a Player with open, types an amount and taps
 * a row with move, then answers the transaction dialog with answer and reads the saved player
 * back. Money moves only after the dialog is confirmed, and a completed move also stores an
 * interest snapshot holding the amount and the age in days. Interest itself is tested by seeding
 * that snapshot before the screen opens.
 */
package com.ralladex.homeless2.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.earn.BankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class BankTest {

    private static BankActivity open(long cash, long bank) {
        Player p = new Player("Ann");
        p.cash = cash;
        p.bank = bank;
        // Day 7000 is the age the interest snapshot records, as the first test's last assertion
        // checks.
        p.days = 7000;
        Saves.put(p);
        // setup runs create, start and resume, so the screen reads the player saved just before.
        BankActivity a = Robolectric.buildActivity(BankActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * The amount is typed before the click because the handler reads the field on click; idling
     * afterwards lets any dialog or toast appear.
     */
    private static void move(BankActivity a, String amount, int row) {
        ((EditText) a.findViewById(R.id.edit_amount)).setText(amount);
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the transaction dialog with its button and returns the dialog's title. */
    private static String answer(int button) {
        // Takes the most recent dialog, so each call must come right after the move that opened
        // it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    @Test
    public void depositAndWithdrawalAreMadeByTheVideosReward() {
        BankActivity bank = open(500, 0);
        move(bank, "300", R.id.layout_deposit);
        // Typing and tapping alone saves nothing; cash is still the seeded 500.
        assertEquals(500, Saves.get().cash);
        assertEquals("Deposit", answer(DialogInterface.BUTTON_POSITIVE));
        // The 300 deposit leaves 500 − 300 = 200 in cash and 300 in the bank.
        assertEquals(200, Saves.get().cash);
        assertEquals(300, Saves.get().bank);
        // The bank total is shown with a dollar prefix.
        assertEquals("$300", ((TextView) bank.findViewById(R.id.text_bank)).getText().toString());

        // every completed transaction writes the snapshot that interest is counted from
        move(bank, "50", R.id.layout_withdraw);
        // The withdrawal dialog is titled Transaction, while the deposit dialog is titled Deposit.
        assertEquals("Transaction", answer(DialogInterface.BUTTON_POSITIVE));
        // Withdrawing 50 moves it back: cash 200 + 50 = 250 and bank 300 − 50 = 250.
        assertEquals(250, Saves.get().cash);
        assertEquals(250, Saves.get().bank);
        // Both snapshot values are stored as strings: the bank balance after this move and the day
        // count seeded by open.
        assertEquals(Map.of("HASH_MAP_AMOUNT", "250", "HASH_MAP_AGE", "7000"),
                new Gson().fromJson(Saves.prefs().getString("HASH_MAP_INTEREST", ""), Map.class));
    }

    @Test
    public void aRefusedCancelledOrUnreadAmountMovesNothing() {
        BankActivity bank = open(500, 1000);
        // An empty field fails Long.parseLong, so the tap does nothing.
        move(bank, "", R.id.layout_withdraw);
        // Twenty digits exceed Long.MAX_VALUE, so parsing fails too, and neither a toast nor a
        // dialog appears.
        move(bank, "99999999999999999999", R.id.layout_deposit);
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // 1001 is one more than the 1000 in the bank, so the withdrawal is refused with a toast.
        move(bank, "1001", R.id.layout_withdraw);
        assertNotNull(ShadowToast.getLatestToast());
        move(bank, "501", R.id.layout_deposit);
        // 501 exceeds the 500 cash, so this refusal also shows a toast and still no dialog exists.
        assertNull(ShadowDialog.getLatestDialog());

        move(bank, "300", R.id.layout_deposit);
        // Cancelling the deposit dialog moves nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        // no video loaded: the player is asked to try again
        bank.rewardedAd = null;
        move(bank, "300", R.id.layout_withdraw);
        answer(DialogInterface.BUTTON_POSITIVE);
        // With no video loaded, confirming shows the try-again toast instead of moving money.
        assertEquals(bank.getString(R.string.text_try_again), Saves.toast());
        assertEquals(500, bank.user.cash);
        assertEquals(1000, bank.user.bank);
        // The refusals, the cancel and the missing video left both balances as seeded and wrote no
        // snapshot.
        assertEquals("", Saves.prefs().getString("HASH_MAP_INTEREST", ""));
    }

    @Test
    public void savingsEarnTwoPercentOnceMoreThanThirtyDaysPassed() {
        // Age 6970 is exactly 30 days before day 7000, not more than thirty, so the bank stays at
        // 1000.
        Saves.prefs().edit().putString("HASH_MAP_INTEREST", "{\"HASH_MAP_AMOUNT\":\"1000\",\"HASH_MAP_AGE\":\"6970\"}").commit();
        assertEquals(1000, open(0, 1000).user.bank);

        // Age 6969 is 31 days back, so 2% of 1000, which is 20, is added: 1000 + 20 = 1020.
        Saves.prefs().edit().putString("HASH_MAP_INTEREST", "{\"HASH_MAP_AMOUNT\":\"1000\",\"HASH_MAP_AGE\":\"6969\"}").commit();
        BankActivity bank = open(0, 1000);
        assertEquals(1020, bank.user.bank);
        // The larger amount is shown with a thousands separator.
        assertEquals("$1,020", ((TextView) bank.findViewById(R.id.text_bank)).getText().toString());
    }
}
