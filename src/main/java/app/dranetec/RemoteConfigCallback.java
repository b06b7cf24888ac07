package app.dranetec;

import com.google.firebase.perf.config.RemoteConfigManager;

/**
 * Forwards remote config fetch results and failures to the manager's static handlers.
 */
public final class RemoteConfigCallback implements v5.f_2, v5.e_2 {

    public final RemoteConfigManager configManager;

    /**
     * depIdentifier is accepted but not stored.
     */
    public RemoteConfigCallback(RemoteConfigManager configManager, int depIdentifier) {
        this.configManager = configManager;
    }

    @Override
    public void c(Object result) {
        // The result must be a Boolean, or the cast throws ClassCastException.
        RemoteConfigManager.a(configManager, (Boolean) result);
    }

    @Override
    public void e(Exception e) {
        RemoteConfigManager.b(configManager, e);
    }

}
