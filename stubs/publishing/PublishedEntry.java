/* Stand-in for Firebase's LibraryVersion entry of the user agent (not rebuilt: a Google service); a type only. */
package publishing;

public interface PublishedEntry {
}
