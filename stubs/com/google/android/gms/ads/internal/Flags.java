/* Stand-in for AdMob's flags (not rebuilt: an ad service): initialize(context) loads the flag values kept on the device; INIT_ON_BG_THREAD = initialize through the settings service. */
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class Flags {

    public static final Flag<Boolean> INIT_ON_BG_THREAD = new Flag<>("gads:init:init_on_bg_thread", true);

    public static void initialize(Context context) {
        FlagRegistry.INSTANCE.values.load(context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).getAll());
    }
}
