/* Stand-in for Firebase's GlobalLibraryVersionRegistrar (not rebuilt: a Google service): the one shared registry, created by its callers. */
package publishing;

public class EntryRegistry {
    public static EntryRegistry instance;

    // The argument is the merged class id and is ignored.
    public EntryRegistry(int i) {
    }
}
