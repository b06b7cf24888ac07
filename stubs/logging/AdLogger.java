/* Stand-in for the ads SDK's logger (not rebuilt: an ad service). */
package logging;

import android.util.Log;

public final class AdLogger {

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
