/* Stand-in for the ads SDK's JavaScript session (not rebuilt: an ad service); a type only. */
package ads;

public interface JsSession {
}
