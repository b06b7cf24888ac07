package perflog;

import perfdata.PerfEvent;

/**
 * Holds the shared instances used by {@link PerfLogger}.
 */
public class PerfTraceSink {

  public static PerfTraceSink instance;
  public static PerfTraceSink fallbackInstance;

  /**
   * The int argument is ignored and no state is kept.
   */
  public PerfTraceSink(int i) {}

  // Always fails with a NullPointerException.
  public void recordSample(PerfEvent event, float cpu0, float cpu1, float pss) {
    throw null;
  }

}
