package ui.home.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ralladex.homeless2.activities.game.home.HealthActivity;

/**
 * Shared stateless instance for the health screen's lists.
 */
public final class HealthLongClickListener implements AdapterView.OnItemLongClickListener {

    public static final HealthLongClickListener INSTANCE = new HealthLongClickListener();

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long idLong) {
        int unused = HealthActivity.DEFAULT_VALUE;
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }

}
