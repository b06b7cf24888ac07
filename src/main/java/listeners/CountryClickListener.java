package listeners;

import android.view.View;

import com.ralladex.homeless2.activities.game.travel.PlaneActivity;

/**
 * One listener per country row; kind is fixed when it is built, so each row always opens the same
 * country's dialog.
 */
public final class CountryClickListener implements View.OnClickListener {

    public final PlaneActivity activity;
    public final int kind;

    public CountryClickListener(PlaneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // each country row opens its ticket dialog
    public final void onClick(View v) {
        // Country codes run one below kind, so kind 2 selects 1 (France) and kind 7 selects 6
        // (Barbados).
        activity.showTicketDialog(kind - 1);
    }
}
