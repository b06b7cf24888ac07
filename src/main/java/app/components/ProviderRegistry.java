package app.components;

import android.content.Context;

import connectors.Connector;
import inject.Provider;
import instances.ComponentInstance;

import java.util.HashMap;
import java.util.Map;

public class ProviderRegistry {

    /**
     * Starts empty and is never filled here; the map is mutable despite the final field.
     */
    public final Map<String, ComponentInstance> instances = new HashMap<>();
    public final Provider<Connector> provider;

    /**
     * The context argument is accepted but not stored.
     */
    public ProviderRegistry(Context context, Provider<Connector> provider) {
        this.provider = provider;
    }
}
