/*
 * Single shared stateless handler that consumes every item long press by returning true, with no
 * other effect.
 */
package ui.home.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class HealthLongClickListener implements AdapterView.OnItemLongClickListener {

    public static final HealthLongClickListener INSTANCE = new HealthLongClickListener();

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long idLong) {
        return true;
    }

}
