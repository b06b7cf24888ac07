/*
 * A Dagger Factory whose kind chooses what get returns: kind 0 returns the ConfigResolver
 * singleton, kind 1 the module's FirebaseOptions, and any other kind a provider taken from the
 * module through getProvider. Each value passes through requireNonNull, so a null raises
 * NullPointerException with the @Provides message instead of being returned. The constructor
 * stores the module in the same way for every kind.
 */
package app.providers;

import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;

import dagger.internal.Factory;

import java.util.Objects;

public final class ProviderFactory implements Factory {

    public final ServiceProviders module;
    public final int kind;

    public ProviderFactory(ServiceProviders module, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.module = module;
                return;
            case 2:
                this.module = module;
                return;
            case 3:
                this.module = module;
                return;
        }
        this.module = module;
    }

    /**
     * Kind 2 gets the transport provider, and every other kind gets the session provider, so kind
     * 3 reached through get returns sessionProvider.
     */
    public Provider getProvider() {
        switch (kind) {
            case 2:
                return Objects.requireNonNull(module.transportProvider, "Cannot return null from a non-@Nullable @Provides method");

            default:
                return Objects.requireNonNull(module.sessionProvider, "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return Objects.requireNonNull(ConfigResolver.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
            case 1:
                return Objects.requireNonNull(module.config, "Cannot return null from a non-@Nullable @Provides method");
            case 2:
                return getProvider();

            default:
                return getProvider();
        }
    }
}
