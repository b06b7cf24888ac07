/* Stand-in for Firebase's FirebaseABTesting instance (not rebuilt: a Google service); a type only. */
package instances;

public interface ComponentInstance {
}
