/* Stand-in for Firebase A/B Testing's AbtRegistrar (not rebuilt: a Google service): builds the A/B testing component from the container. */
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;

import app.components.ProviderRegistry;

public class AbtRegistrar {

    public static ProviderRegistry create(ComponentContainer container) {
        return new ProviderRegistry(container.get(Context.class), container.getProvider(AnalyticsConnector.class));
    }
}
