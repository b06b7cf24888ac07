package com.ralladex.homeless2.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.earn.BankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import model.Player;

@RunWith(RobolectricTestRunner.class)
public class BankTest {

    private static BankActivity open(long cash, long bank) {
        Player p = new Player("Ann");
        p.cash = cash;
        p.bank = bank;
        p.days = 7000;
        Prefs.put(p);
        BankActivity a = Robolectric.buildActivity(BankActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void move(BankActivity a, String amount, int row) {
        ((EditText) a.findViewById(R.id.edit_amount)).setText(amount);
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawAndDepositMoveTheAmountAndSave() {
        BankActivity bank = open(500, 1000);
        move(bank, "300", R.id.layout_withdraw);
        assertEquals(800, Prefs.player().cash);
        assertEquals(700, Prefs.player().bank);
        assertEquals("$700", ((TextView) bank.findViewById(R.id.text_bank)).getText().toString());

        move(bank, "750", R.id.layout_deposit);
        assertEquals(50, Prefs.player().cash);
        assertEquals(1450, Prefs.player().bank);
        assertEquals(Map.of("HASH_MAP_AMOUNT", "1450", "HASH_MAP_AGE", "7000"),
                new Gson().fromJson(Prefs.get().getString("HASH_MAP_INTEREST", ""), Map.class));
    }

    @Test
    public void anUncoveredOrEmptyAmountIsRefused() {
        BankActivity bank = open(500, 1000);
        move(bank, "", R.id.layout_withdraw);
        assertNull(ShadowToast.getLatestToast());
        move(bank, "1001", R.id.layout_withdraw);
        assertNotNull(ShadowToast.getLatestToast());
        move(bank, "501", R.id.layout_deposit);
        assertEquals(500, bank.user.cash);
        assertEquals(1000, bank.user.bank);
        assertEquals("", Prefs.get().getString("HASH_MAP_INTEREST", ""));
    }

    @Test
    public void savingsEarnTwoPercentOnceMoreThanThirtyDaysPassed() {
        Prefs.get().edit().putString("HASH_MAP_INTEREST", "{\"HASH_MAP_AMOUNT\":\"1000\",\"HASH_MAP_AGE\":\"6970\"}").commit();
        assertEquals(1000, open(0, 1000).user.bank);

        Prefs.get().edit().putString("HASH_MAP_INTEREST", "{\"HASH_MAP_AMOUNT\":\"1000\",\"HASH_MAP_AGE\":\"6969\"}").commit();
        BankActivity bank = open(0, 1000);
        assertEquals(1020, bank.user.bank);
        assertEquals("$1,020", ((TextView) bank.findViewById(R.id.text_bank)).getText().toString());
    }
}
