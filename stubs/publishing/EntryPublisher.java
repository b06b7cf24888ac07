/* Stand-in for Firebase's DefaultUserAgentPublisher (not rebuilt: a Google service). */
package publishing;

import java.util.Set;

public class EntryPublisher {
    public final Set<PublishedEntry> entries;
    public final EntryRegistry registry;

    public EntryPublisher(Set<PublishedEntry> entries, EntryRegistry registry) {
        // Keeps the raw set; Firebase builds the user-agent string here.
        this.entries = entries;
        this.registry = registry;
    }
}
