/*
 * Keeps a SharedPreferences handle that a DeviceCacheLoader task on the given executor is expected
 * to fill in, and writes strings, longs and floats into it. Each put first checks prefs. If prefs
 * is null, it asks initPrefs to queue a load using the Firebase application context and re-checks.
 * initPrefs only queues work, so a put made before the load finishes usually returns false and
 * stores nothing. Callers must treat false as "not written" and try again later.
 */
package app.dranetec;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.DeviceCacheLoader;
import perflog.PerfLogger;

public class LocalConfigStore {

    public final ExecutorService executor;
    /**
     * Volatile so that a value set from the executor thread is seen by callers on other threads
     * without extra locking.
     */
    public volatile SharedPreferences prefs;

    public static final PerfLogger logger = PerfLogger.getInstance();
    public static LocalConfigStore instance;

    public LocalConfigStore(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * @return the app {@link Context}, or null if it's not available
     */
    public final Context getAppContext() {
        // FirebaseApp.getInstance throws IllegalStateException when the default app has not been
        // initialized. This first call only probes for that, so a missing app gives null instead
        // of an exception.
        try {
            FirebaseApp.getInstance();
        }
        catch (IllegalStateException e) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        return app.getApplicationContext();
    }

    /**
     * Loads the {@link SharedPreferences} in the background if they aren't loaded yet and a context is given.
     */
    public synchronized void initPrefs(Context context) {
        // Each call made while prefs is still null queues another loader, even if one is already
        // pending. A null context queues nothing, so getAppContext returning null leaves prefs
        // unset.
        if (null == prefs && null != context) {
            executor.execute(new DeviceCacheLoader(this, context));
        }
    }

    public boolean putString(String key, String value) {
        if (null == prefs) {
            initPrefs(getAppContext());
            // The load has only been queued at this point, so prefs is normally still null and the
            // write is dropped.
            if (null == prefs) {
                return false;
            }
        }
        if (null == value) {  //clear "null"-value
            // apply() updates memory at once and writes to disk in the background, so a true
            // result does not mean the value is already persisted.
            prefs.edit().remove(key).apply();
        }
        else {
            prefs.edit().putString(key, value).apply();
        }
        return true;
    }

    public boolean putLong(String key, long value) {
        if (null == prefs) {
            initPrefs(getAppContext());
            if (null == prefs) {
                return false;
            }
        }
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean putFloat(String key, float value) {
        if (null == prefs) {
            initPrefs(getAppContext());
            if (null == prefs) {
                return false;
            }
        }
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

}
