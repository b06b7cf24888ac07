/*
 * Exercises Firebase Performance glue classes one at a time under Robolectric, with no fixtures
 * shared between tests. LocalConfigStore is checked against the preferences file it writes, and
 * RemoteConfigCallback against the RemoteConfigManager singleton it updates. The indexed factories
 * ProviderFactory and SingletonProvider are checked against what a ServiceProviders module holds
 * or the library singletons. ComponentFactory's two registrars run over a fake ComponentContainer,
 * and PerfLogger is checked through the log lines Robolectric captures.
 */
package library;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.datatransport.TransportFactory;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.components.ComponentFactory;
import app.components.ProviderRegistry;
import app.dranetec.LocalConfigStore;
import app.dranetec.RemoteConfigCallback;
import app.dranetec.TraceSamplingRateConfig;
import app.providers.ProviderFactory;
import app.providers.ServiceProviders;
import app.providers.SingletonProvider;
import perflog.PerfLogger;
import perflog.PerfTraceSink;
import publishing.EntryPublisher;
import publishing.EntryRegistry;

@RunWith(RobolectricTestRunner.class)
public class FirebasePerfComponentsTest {

    /**
     * The Robolectric application, from which FirebaseApp.initializeApp builds the default app in
     * the tests that need one.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void localConfigStoreWritesToItsPreferences() {
        // The default app must exist first, since FirebaseApp.getInstance() below throws when no
        // default app was initialized.
        FirebaseApp.initializeApp(ctx);
        // If the store hands writes to its executor, a direct executor runs them before put
        // returns, so the reads below see them without waiting.
        LocalConfigStore store = new LocalConfigStore(MoreExecutors.newDirectExecutorService());
        assertTrue(store.putString("s", "v"));
        assertTrue(store.putLong("l", 5L));
        assertTrue(store.putFloat("f", 0.5f));
        // Opens the same named preferences file in private mode to read back what the store wrote.
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        assertEquals("v", prefs.getString("s", null));
        assertEquals(5L, prefs.getLong("l", 0));
        // A delta of 0 demands exactly 0.5f back.
        assertEquals(0.5f, prefs.getFloat("f", 0), 0);
        // Putting null still reports success, but removes the key rather than storing a value.
        assertTrue(store.putString("s", null));
        assertFalse(prefs.contains("s"));
    }

    @Test
    public void remoteConfigCallbackAndSamplingRateKeys() {
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        RemoteConfigCallback callback = new RemoteConfigCallback(manager, 0);
        // A successful activation stores Boolean.TRUE in manager.activated.
        callback.onSuccess(true);
        assertEquals(Boolean.TRUE, manager.activated);
        // lastFetchTimeMs is first set to a nonzero 5, so its reset to 0 on failure is visible.
        manager.lastFetchTimeMs = 5;
        callback.onFailure(new Exception("offline"));
        assertEquals(0, manager.lastFetchTimeMs);

        // One setting carries two keys: one for the on-device cache and one for the remote config
        // lookup.
        TraceSamplingRateConfig flag = new TraceSamplingRateConfig();
        assertEquals("com.google.firebase.perf.TraceSamplingRate", flag.getDeviceCacheFlag());
        assertEquals("fpr_vc_trace_sampling_rate", flag.getRemoteConfigFlag());
    }

    @Test
    public void factoriesGiveTheInstancesTheirKindsName() {
        FirebaseOptions options = new FirebaseOptions();
        Provider<TransportFactory> transport = () -> null;
        Provider<sessions.SessionComponent> sessions = () -> null;
        // ServiceProviders takes the app, options and two providers in that order; each factory
        // below picks what to return by the index it is given.
        ServiceProviders module = new ServiceProviders(FirebaseApp.initializeApp(ctx), options, transport, sessions);
        // Index 0 gives the ConfigResolver singleton rather than a module field, while 1 to 3
        // return the options and the two providers as stored.
        assertSame(ConfigResolver.getInstance(), new ProviderFactory(module, 0).get());
        assertSame(options, new ProviderFactory(module, 1).get());
        assertSame(transport, new ProviderFactory(module, 2).get());
        assertSame(sessions, new ProviderFactory(module, 3).get());
        // With a module of nulls, index 3 throws NullPointerException instead of returning null,
        // so a missing sessions provider is rejected.
        assertThrows(NullPointerException.class, () -> new ProviderFactory(new ServiceProviders(null, null, null, null), 3).get());
        // SingletonProvider index 0 returns the module's app; 1 and 2 return the GaugeManager and
        // RemoteConfigManager singletons.
        assertSame(module.app, new SingletonProvider(module, 0).get());
        assertSame(GaugeManager.getInstance(), new SingletonProvider(module, 1).get());
        assertSame(RemoteConfigManager.getInstance(), new SingletonProvider(module, 2).get());
    }

    @Test
    public void componentFactoryBuildsRegistrarOrPublishersOverOneRegistry() {
        Provider<AnalyticsConnector> connector = () -> null;
        Set<Object> entries = Set.of();
        // The fake answers every get with the application context, every getProvider with
        // connector and every setOf with entries, whatever type is asked.
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked") public <T> T get(Class<T> type) { return (T) ctx; }
            @SuppressWarnings("unchecked") public <T> Provider<T> getProvider(Class<T> type) { return (Provider<T>) connector; }
            @SuppressWarnings("unchecked") public <T> Set<T> setOf(Class<T> type) { return (Set<T>) entries; }
        };
        // firstRegistrar keeps the AnalyticsConnector provider taken from the container and starts
        // with no instances.
        ProviderRegistry registrar = (ProviderRegistry) ComponentFactory.firstRegistrar.create(container);
        assertSame(connector, registrar.provider);
        assertTrue(registrar.instances.isEmpty());
        // secondRegistrar builds a new EntryPublisher per call, yet both share the static
        // EntryRegistry.instance and keep the container's set itself.
        EntryPublisher first = (EntryPublisher) ComponentFactory.secondRegistrar.create(container);
        EntryPublisher second = (EntryPublisher) ComponentFactory.secondRegistrar.create(container);
        assertNotSame(first, second);
        assertSame(EntryRegistry.instance, first.registry);
        assertSame(first.registry, second.registry);
        assertSame(entries, first.entries);
    }

    @Test
    public void perfLoggerLogsOnlyWhenEnabledAndSinkThrows() {
        // A new PerfLogger starts disabled, so this debug line is dropped; only after enabled is
        // set does warnFormat log.
        PerfLogger logger = new PerfLogger();
        logger.debug("hidden");
        logger.enabled = true;
        logger.warnFormat("shown %d", 1);
        // Exactly one line under the FirebasePerformance tag proves the earlier debug call wrote
        // nothing; its text is the warning with %d replaced by 1.
        assertEquals(1, ShadowLog.getLogsForTag("FirebasePerformance").size());
        assertEquals("shown 1", ShadowLog.getLogsForTag("FirebasePerformance").get(0).msg);
        assertSame(PerfTraceSink.instance, logger.logger);
        // recordSample on the shared sink rejects a null first argument with NullPointerException.
        assertThrows(NullPointerException.class, () -> logger.logger.recordSample(null, 0, 0, 0));
    }
}
