package ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.home.HungerActivity;

/**
 * Opens a stat screen from a game screen. Destination 0 opens HealthActivity, and any other value,
 * negatives included, opens HungerActivity.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int destination;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int destination) {
        this.destination = destination;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (destination) {
            case 0:
                activity.startActivity(new Intent(activity, HealthActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, HungerActivity.class));
                break;
        }
    }
}
