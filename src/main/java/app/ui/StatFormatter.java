package app.ui;

import app.adapter.ItemAdapter;

public final class StatFormatter {
    /**
     * No bounds check: a value above max prints as it is, as in "320/300".
     */
    public static String format(ItemAdapter adapter, int value, String separator, int max) {
        // Redraws the list after a paid click, then joins the stat as in "120/300".
        adapter.notifyDataSetChanged();
        return value + separator + max;
    }
}
