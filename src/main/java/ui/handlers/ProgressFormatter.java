/*
 * Shows text in the TextView and returns suffix + prefix + value; for example "a", "b" and 7 give
 * "ab7".
 */
package ui.handlers;

import android.widget.TextView;

public final class ProgressFormatter {
    public static String setTextAndJoin(TextView view, String text, String suffix, String prefix, int value) {
        view.setText(text);
        return suffix + prefix + value;
    }
}
