/*
 * Appends a piece to a caller-owned StringBuilder and logs the whole accumulated text at error
 * level. Repeated calls on one builder therefore log an ever-growing message.
 */
package app.ui.listeners;

import android.util.Log;

public final class LogUtil {

    public static void appendAndLog(StringBuilder sb, String portion, String tag) {
        sb.append(portion);
        Log.e(tag, sb.toString());
    }

}
