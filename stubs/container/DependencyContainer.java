/* Stand-in for Firebase components' ComponentContainer (not rebuilt: a Google service). */
package container;

import inject.Provider;

import java.util.Set;

public interface DependencyContainer {

    <T> T get(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
