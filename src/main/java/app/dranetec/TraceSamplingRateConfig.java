package app.dranetec;

import e1.f_2;

/**
 * Config flag naming a Firebase Performance trace sampling rate under both an Android metadata key
 * and a remote config key.
 */
public final class TraceSamplingRateConfig extends f_2 {

    public static TraceSamplingRateConfig instance;

    public TraceSamplingRateConfig() {
        super(2);
    }

    @Override
    public String a() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public String d() {
        return "fpr_vc_trace_sampling_rate";
    }

}
