/*
 * Shows a cash amount in a TextView, formatted with the game's cash prefix.
 */
package app.ui;

import android.widget.TextView;

import pa.GameUtils;

public final class CashFormatter {
    public static void display(long cash, TextView view) {
        view.setText(GameUtils.formatCashPrefix(String.valueOf(cash)));
    }
}
