/*
 * Builds Firebase components for one of two kinds fixed at construction, through the shared
 * firstRegistrar (kind 0) and secondRegistrar (kind 1) instances. Kind 0 passes the container to
 * AbtRegistrar.create. Any other kind gathers the container's set of PublishedEntry values and
 * pairs it with one EntryRegistry that all such calls share. That registry is kept in the static
 * EntryRegistry.instance field, so every publisher built here gets the same registry object.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;

import java.util.Set;

import publishing.EntryPublisher;
import publishing.EntryRegistry;
import publishing.PublishedEntry;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {

    public static final ComponentFactory firstRegistrar = new ComponentFactory(0);
    public static final ComponentFactory secondRegistrar = new ComponentFactory(1);

    public final int kind;

    public ComponentFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return AbtRegistrar.create(container);

            // Every kind other than 0 ends up here, so kind 1 and an out-of-range kind such as 5
            // both build an EntryPublisher.
            default: // same as case 1
                Set<PublishedEntry> set = container.setOf(PublishedEntry.class);
                // the shared registry is created only once
                EntryRegistry registry = EntryRegistry.instance;
                if (registry == null) {
                    synchronized (EntryRegistry.class) {
                        // Reading the field again inside the lock stops a thread that waited on
                        // the lock from replacing the registry that another thread has just
                        // created.
                        registry = EntryRegistry.instance;
                        if (registry == null) {
                            registry = new EntryRegistry(0);
                            EntryRegistry.instance = registry;
                        }
                    }
                }
                return new EntryPublisher(set, registry);
        }
    }
}
