/* Stand-in for Dagger's Factory as used by Firebase Performance (not rebuilt: a Google service). */
package factory;

public interface InstanceFactory {

    Object get();
}
