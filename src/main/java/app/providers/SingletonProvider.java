/*
 * A Dagger Factory whose kind selects one of three objects: kind 0 returns the module's
 * FirebaseApp, kind 1 the GaugeManager singleton and any other kind the RemoteConfigManager
 * singleton. Only kind 0 reads the module. A null result raises NullPointerException with the
 * @Provides message.
 */
package app.providers;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import dagger.internal.Factory;

import java.util.Objects;

public final class SingletonProvider implements Factory {

    public final ServiceProviders module;
    public final int kind;

    public SingletonProvider(ServiceProviders module, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.module = module;
                return;
            case 2:
                this.module = module;
                return;
        }
        this.module = module;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: // app
                return Objects.requireNonNull(module.app, "Cannot return null from a non-@Nullable @Provides method");

            case 1: // gauge manager
                return Objects.requireNonNull(GaugeManager.getInstance(), "Cannot return null from a non-@Nullable @Provides method");

            // Any kind other than 0 and 1 ends here, so kind 2 and an out-of-range kind such as 7
            // both return the remote config manager.
            default: // remote config
                return Objects.requireNonNull(RemoteConfigManager.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
