/* Stand-in for Firebase A/B Testing's AbtRegistrar (not rebuilt: a Google service): builds the A/B testing component from the container. */
package com.google.firebase.abt.component;

import android.content.Context;

import app.components.ProviderRegistry;
import connectors.Connector;
import container.DependencyContainer;

public class AbtRegistrar {

    public static ProviderRegistry create(DependencyContainer container) {
        return new ProviderRegistry(container.get(Context.class), container.getProvider(Connector.class));
    }
}
