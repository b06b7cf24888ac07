/*
 * Supplies the device-cache key and the remote-config key under which the trace sampling rate flag
 * is looked up. The parent constructor receives the value 2.
 */
package app.dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class TraceSamplingRateConfig extends ConfigurationFlag {

    public static TraceSamplingRateConfig instance;

    public TraceSamplingRateConfig() {
        super(2);
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_vc_trace_sampling_rate";
    }

}
