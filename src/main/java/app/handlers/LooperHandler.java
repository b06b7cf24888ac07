package app.handlers;

import android.os.Handler;
import android.os.Looper;

// Handler that delivers its messages on the looper it is given.
public class LooperHandler extends Handler {

    /**
     * Passing the looper explicitly ties message handling to that thread rather than to whichever
     * thread builds the handler.
     */
    public LooperHandler(Looper mainLooper) { super(mainLooper); }

    public LooperHandler(Looper mainLooper, Handler.Callback callback) { super(mainLooper, callback); }

}
