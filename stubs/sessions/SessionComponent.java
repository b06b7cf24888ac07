/* Stand-in for Firebase Performance's sessions dependency (not rebuilt: a Google service); a type only. */
package sessions;

public interface SessionComponent {
}
