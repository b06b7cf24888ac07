/* Stand-in for Play services' Logger (not rebuilt: a Google service library): d(message) logs at debug level. */
package com.google.android.gms.common.logging;

import android.util.Log;

public final class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
