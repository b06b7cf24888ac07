/*
 * Stand-in for AdMob's MobileAds settings manager (not rebuilt: an ad service), with the members the
 * MobileAds.initialize code inlined in MainActivity uses: a() = the instance, b = the lock, d_4 =
 * initialization started, e = initialized, a = the listeners waiting for it, g = the status, c = the
 * settings service (set up by d(context)), c() = the status, b() = the SDK version.
 */
package a5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.c9_2;
import com.google.android.gms.internal.ads.vd;

import java.util.ArrayList;
import java.util.List;

public final class vg {

    private static vg instance;

    public final Object b = new Object();
    public boolean d_4;
    public boolean e;
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    public InitializationStatus g;
    public SettingService c;

    public static synchronized vg a() {
        if (instance == null) {
            instance = new vg();
        }
        return instance;
    }

    public InitializationStatus c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new SettingService();
        }
    }

    public String b() {
        return "22.6.0";
    }

    // the settings service: O2 = set the initialization listener, h4 = set the adapter creator, b() =
    // initialize (the adapters report ready on the main looper), L0 = initialize with an app id
    public final class SettingService {

        private ug listener;
        private c9_2 adapterCreator;
        private String appId;

        public void O2(ug listener) throws RemoteException {
            this.listener = listener;
        }

        public void h4(c9_2 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void b() throws RemoteException {
            ug ready = listener;
            qr.b.post(() -> {
                if (ready != null) {
                    ready.a(new vd(vg.this));
                }
            });
        }

        public void L0(String appId, t4.b_2<?> onReady) throws RemoteException {
            this.appId = appId;
        }
    }
}
