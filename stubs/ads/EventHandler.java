/* Stand-in for the ads SDK's JavaScript event handler (not rebuilt: an ad service); a type only. */
package ads;

public interface EventHandler {
}
