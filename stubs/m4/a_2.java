/* Stand-in for Play services' internal Logger (not rebuilt: a Google service library): a(message) logs at debug level. */
package m4;

import android.util.Log;

public final class a_2 {

    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
