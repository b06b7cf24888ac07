/* Stand-in for the ads SDK's JavaScript engine that event handlers are registered with (not rebuilt: an ad service). */
package ads;

public interface JsEngine {

    void removeEventHandler(String event, EventHandler handler);
}
