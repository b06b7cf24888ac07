/* Stand-in for AdMob's client logger (not rebuilt: an ad service): h(message) = info, l(message, error) = error. */
package d;

import android.util.Log;

public final class f_2 {

    public static void h(String message) {
        Log.i("Ads", message);
    }

    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
