/* Stand-in for AdMob's main-thread handler (not rebuilt: an ad service): a Handler on the main looper. */
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
