package perflog;

import android.util.Log;

import java.util.Locale;

/**
 * Singleton logger that writes messages to Logcat under the "FirebasePerformance" tag.
 *
 * <p>Nothing is logged unless {@link #enabled} is set to true.
 */
public class PerfLogger {

  public final PerfTraceSink logger;

  public boolean enabled = false;

  public static volatile PerfLogger instance;

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check inside the lock means concurrent first calls create only one logger.
   */
  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  /**
   * Creates a new instance of the logger.
   */
  public PerfLogger() {
    PerfTraceSink sink;
    // The sink is created under the PerfTraceSink class lock, so every logger built at the same
    // time shares one PerfTraceSink.instance.
    synchronized (PerfTraceSink.class) {
      if (PerfTraceSink.instance == null) {
        PerfTraceSink.instance = new PerfTraceSink(0);
      }
      sink = PerfTraceSink.instance;
    }
    logger = sink;
  }

  /**
   * Logs a formatted info level message to the Logcat.
   *
   * @param format the format of the message to be logged.
   * @param args the arguments of the format.
   */
  public void infoFormat(String format, Object... args) {
    // When disabled, the message is never formatted. Locale.ENGLISH keeps numbers formatted the
    // same whatever the device locale.
    if (enabled) {
      Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  /**
   * Logs a warning level message to the Logcat.
   *
   * @param message the warning level message to be logged.
   */
  public void warn(String message) {
    if (enabled) {
      Log.w("FirebasePerformance", message);
    }
  }

  public void warnFormat(String format, Object... args) {
    if (enabled) {
      Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public void errorFormat(String format, Object... args) {
    if (enabled) {
      Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public void debugFormat(String format, Object... args) {
    if (enabled) {
      Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  /**
   * Logs a debug message to the Logcat.
   *
   * @param message the debug message to be logged.
   */
  public void debug(String message) {
    if (enabled) {
      Log.d("FirebasePerformance", message);
    }
  }
}
