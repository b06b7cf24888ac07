/* Stand-in for Firebase components' ComponentFactory (not rebuilt: a Google service). */
package container;

public interface ComponentCreator {

    Object create(DependencyContainer container);
}
