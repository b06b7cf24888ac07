package listeners;

import android.content.Intent;
import android.view.View;

import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.home.HungerActivity;
import com.ralladex.homeless2.activities.game.travel.PlaneActivity;

public final class CountryClickListener implements View.OnClickListener {

    public final PlaneActivity activity;
    public final int kind;

    public CountryClickListener(PlaneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // the stat panels open their screens, each country row its ticket dialog
    public final void onClick(View v) {
        // Kinds 0 and 1 are the health and hunger panels. Country codes run one below kind, so
        // kind 2 selects 1 (France) and kind 7 selects 6 (Barbados).
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, HealthActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, HungerActivity.class));
                return;

            default:
                activity.showTicketDialog(kind - 1);
        }
    }
}
