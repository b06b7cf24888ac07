/* Stand-in for Firebase components' ComponentFactory (not rebuilt: a Google service). */
package com.google.firebase.components;

public interface ComponentFactory {

    Object create(ComponentContainer container);
}
