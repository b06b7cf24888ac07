/* Stand-in for Firebase Performance's GaugeManager (not rebuilt: a Google service): one per process. */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
