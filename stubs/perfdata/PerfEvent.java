/* Stand-in for a Firebase Performance event (not rebuilt: a Google service); a type only. */
package perfdata;

public class PerfEvent {
}
