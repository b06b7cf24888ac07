/*
 * Robolectric tests of the shop screen: each stores a Player, starts ShopActivity from it and
 * checks what the screen shows, where its taps lead and what it writes to the shared preferences.
 * One test walks the stats and every navigation target. Another sets GameUtils ownership flags by
 * reflection to find when achievement 12 unlocks. A third hands the interstitial check to a shared
 * helper.
 */
package com.ralladex.homeless2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.Saves;
import com.ralladex.homeless2.activities.game.ShopActivity;
import com.ralladex.homeless2.activities.game.TravelActivity;
import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.shop.LodgingActivity;
import com.ralladex.homeless2.activities.game.shop.ToolsActivity;
import com.ralladex.homeless2.activities.game.shop.TransportActivity;
import com.ralladex.homeless2.activities.game.shop.WeaponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import model.Player;
import pa.GameUtils;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    /**
     * Names of public static boolean fields on GameUtils, one per shop item, set by reflection in
     * the achievement test; a name with no matching field makes getField throw.
     */
    private static final String[] SHOP_FLAGS = ("bible sponge bucket internet scale hammer ladder printer smartphone"
            + " laptop fridge forklift barefoot shoes bicycle motorcycle car van truck townCar boat helicopter"
            + " cardboardBox basement apartment studio house apt home condo mansion knife stunGun club sword"
            + " pistol shotgun grenades ak12 ar15 dragunov cal50 nikeMissile tridentMissile").split(" ");

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Saves the player before the activity is built, then drains the main looper so work posted
     * during setup has run.
     */
    private ShopActivity start(Player p) {
        Saves.put(p);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shop;
    }

    private String next(ShopActivity shop) {
        // getNextStartedActivity consumes the intent it returns, so each call sees the start made
        // by the latest tap.
        return shadowOf(shop).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shopShowsStatsAndOpensItsScreens() {
        Player p = new Player("Ann");
        p.cash = 1234;
        p.health = 150;
        p.hunger = 400;
        ShopActivity shop = start(p);
        View v = shop.getWindow().getDecorView();

        assertEquals("Ann", ((TextView) v.findViewById(R.id.text_name)).getText().toString());
        assertEquals("$1,234", shop.cashText.getText().toString());
        assertEquals("150/300", shop.healthText.getText().toString());
        // Hunger of 400 is above the 300 maximum, so it is expected on screen as 300/300 and as
        // bar progress 300.
        assertEquals("300/300", shop.hungerText.getText().toString());
        assertEquals(150, ((ProgressBar) v.findViewById(R.id.pb_health)).getProgress());
        assertEquals(300, ((ProgressBar) v.findViewById(R.id.pb_hunger)).getProgress());

        shop.findViewById(R.id.text_lodging).performClick();
        assertEquals(LodgingActivity.class.getName(), next(shop));
        shop.findViewById(R.id.text_transport).performClick();
        assertEquals(TransportActivity.class.getName(), next(shop));
        shop.findViewById(R.id.text_tools).performClick();
        assertEquals(ToolsActivity.class.getName(), next(shop));
        shop.findViewById(R.id.text_flight).performClick();
        assertEquals(WeaponsActivity.class.getName(), next(shop));
        shop.findViewById(R.id.layout_health).performClick();
        assertEquals(HealthActivity.class.getName(), next(shop));

        shop.findViewById(R.id.button_info).performClick();
        // Health 150 of 300 gives the 50% shown in the info toast.
        assertEquals("50% " + ctx.getString(R.string.text_health_),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_health)).getText().toString());
        assertFalse(shop.isFinishing());

        // onTravel is called directly with a null view; unlike the navigation taps above, it also
        // finishes the shop.
        shop.onTravel(null);
        assertEquals(TravelActivity.class.getName(), next(shop));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void achievement12NeedsPlayTimeAndEveryShopItem() throws Exception {
        for (String flag : SHOP_FLAGS) {
            // A null target works because the fields are static; these flags stay set for the rest
            // of the test.
            GameUtils.class.getField(flag).setBoolean(null, true);
        }
        Player p = new Player("Ann");
        start(p);
        // With every flag set, the new player's default playTime still leaves the achievement
        // locked.
        assertFalse(Saves.prefs().getBoolean("SP_ACHIEVEMENT_12", false));

        p.playTime = 1;
        // Play time alone is not enough: with one item flag cleared the achievement stays locked,
        // and each start saves the same player again.
        GameUtils.helicopter = false;
        start(p);
        assertFalse(Saves.prefs().getBoolean("SP_ACHIEVEMENT_12", false));

        GameUtils.helicopter = true;
        start(p);
        assertTrue(Saves.prefs().getBoolean("SP_ACHIEVEMENT_12", false));
    }

    @Test
    public void theShopTabShowsEachInterstitialOnce() {
        ShopActivity shop = start(new Player("Ann"));
        // Passes getters rather than values, so the helper can read the ad field at each point it
        // checks.
        Saves.showsInterstitialOnce(() -> shop.interstitialAd, () -> shop.onShop(null));
    }
}
