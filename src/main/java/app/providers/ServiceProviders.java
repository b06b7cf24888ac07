/*
 * Holds the Firebase app, its options and two providers, one for TransportFactory and one for
 * SessionComponent, which ProviderFactory and SingletonProvider read according to their kind. The
 * constructor does no null checks, so a null only surfaces as a NullPointerException when a
 * factory returns that field.
 */
package app.providers;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;

import sessions.SessionComponent;

public class ServiceProviders {

    public final FirebaseApp app;
    public final FirebaseOptions config;
    public final Provider<TransportFactory> transportProvider;
    public final Provider<SessionComponent> sessionProvider;

    public ServiceProviders(FirebaseApp firebaseApp, FirebaseOptions firebaseOptions,
                            Provider<TransportFactory> transportProvider,
                            Provider<SessionComponent> firebaseSessionsDependencies) {
        this.app = firebaseApp;
        this.config = firebaseOptions;
        this.transportProvider = transportProvider;
        this.sessionProvider = firebaseSessionsDependencies;
    }
}
