package ui.handlers;

import android.widget.ProgressBar;

/**
 * Scales progress by width/height, multiplying first, so 50 * 3 / 4 gives 37.
 */
public final class ProgressUtils {
    public static int scaledProgress(ProgressBar bar, int width, int height) {
        return bar.getProgress() * width / height;
    }
}
