/* Stand-in for AdMob's main-thread handler (not rebuilt: an ad service): b = a Handler on the main looper. */
package a5;

import android.os.Handler;
import android.os.Looper;

public final class qr {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
