/* Stand-in for protobuf-lite's InvalidProtocolBufferException as shaded in the ads SDK (not rebuilt: an ad service). */
package a5;

import java.io.IOException;

public class a21 extends IOException {

    public a21(String message) {
        super(message);
    }
}
