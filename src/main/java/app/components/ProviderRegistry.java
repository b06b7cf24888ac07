/*
 * Holds the AnalyticsConnector provider passed in, and a string-keyed map of FirebaseABTesting
 * instances that starts empty and can only be filled through the public field.
 */
package app.components;

import android.content.Context;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;

public class ProviderRegistry {

    public final Map<String, FirebaseABTesting> instances = new HashMap<>();
    public final Provider<AnalyticsConnector> provider;

    public ProviderRegistry(Context context, Provider<AnalyticsConnector> provider) {
        this.provider = provider;
    }
}
