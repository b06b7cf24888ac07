package app.ui.listeners;

import android.util.Log;

import com.ralladex.homeless2.MainActivity;

/**
 * Logs when ad SDK initialization completes; the status is not inspected.
 */
public final class AdLoadListener implements o3.c_2 {

    public final MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(o3.b_2 initializationStatus) {
        Log.e(activity.logTag, "AdMob Loaded");
    }

}
