/*
 * Logs at error level once AdMob initialization completes. The status argument is never inspected,
 * so the same message appears whatever it reports.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.ralladex.homeless2.MainActivity;

public final class AdLoadListener implements OnInitializationCompleteListener {

    public final MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.e(activity.logTag, "AdMob Loaded");
    }

}
