/* Stand-in for Firebase's TransportFactory (not rebuilt: a Google service); a type only. */
package transport;

public interface TransportComponent {
}
