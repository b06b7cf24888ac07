/* Stand-in for AdMob's initialization callback runnable (not rebuilt: an ad service): tells the listener the manager's status. */
package e4;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import a5.vg;

public final class l_2 implements Runnable {

    private final vg manager;
    private final OnInitializationCompleteListener listener;

    public l_2(vg manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.g);
    }
}
