/* Stand-in for Firebase components' ComponentContainer (not rebuilt: a Google service). */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {

    <T> T get(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
