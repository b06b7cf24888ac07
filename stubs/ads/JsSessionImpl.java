/* Stand-in for the ads SDK's JavaScript session (not rebuilt: an ad service): the handlers it registered with its engine. */
package ads;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class JsSessionImpl implements JsSession {

    public final List<AbstractMap.SimpleEntry<String, EventHandler>> eventHandlers = new ArrayList<>();
    public final JsEngine engine;

    public JsSessionImpl(JsEngine engine) {
        this.engine = engine;
    }
}
