/* Stand-in for the protobuf-lite builder of the ads SDK's message ll (not rebuilt: an ad service). */
package a5;

public class az0 {

    // The argument only marks the generated constructor and is ignored.
    public az0(Object unused) {
    }
}
