/* Stand-in for AdMob's flags (not rebuilt: an ad service): a(context) loads the flag values kept on the device; j3 = initialize through the settings service. */
package a5;

import android.content.Context;

public final class uh {

    public static final oh<Boolean> j3 = new oh<>("gads:init:init_on_bg_thread", true);

    public static void a(Context context) {
        mg.d.c.load(context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).getAll());
    }
}
