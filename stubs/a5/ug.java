/* Stand-in for AdMob's initialization listener (not rebuilt: an ad service): when the adapters are ready, the manager is initialized and its waiting listeners are told. */
package a5;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class ug {

    private final vg manager;

    public ug(vg manager) {
        this.manager = manager;
    }

    void a(InitializationStatus status) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (manager.b) {
            manager.d_4 = false;
            manager.e = true;
            manager.g = status;
            waiting = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
