/* Stand-in for the ads SDK's value consumer callback (not rebuilt: an ad service). */
package ads;

public interface ValueConsumer {

    void accept(Object value);
}
