package app.providers;

import com.google.firebase.FirebaseApp;

import inject.Provider;

import options.AppOptions;

import sessions.SessionComponent;

import transport.TransportComponent;

public class ServiceProviders {

    public final FirebaseApp app;
    public final AppOptions config;
    public final Provider<TransportComponent> transportProvider;
    public final Provider<SessionComponent> sessionProvider;

    /**
     * Every field is stored as passed, with no null checks; the factories that read them do the
     * checking.
     */
    public ServiceProviders(FirebaseApp firebaseApp, AppOptions firebaseOptions,
                            Provider<TransportComponent> transportProvider,
                            Provider<SessionComponent> firebaseSessionsDependencies) {
        this.app = firebaseApp;
        this.config = firebaseOptions;
        this.transportProvider = transportProvider;
        this.sessionProvider = firebaseSessionsDependencies;
    }
}
