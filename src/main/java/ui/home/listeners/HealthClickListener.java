/*
 * Handles taps on the health screen, choosing behaviour by the action fixed at construction.
 * Action 0 shows a toast with the health bar as a whole-number percentage, and any other value
 * opens the hunger screen and closes this one.
 */
package ui.home.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.home.HungerActivity;

import java.util.Objects;

import pa.GameUtils;

public final class HealthClickListener implements View.OnClickListener {

    public final int action;
    public final HealthActivity activity;

    public HealthClickListener(HealthActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // 0: show current health as a percentage of 300
                final int cur = (activity.healthBar.getProgress() * 100) / 300;

                GameUtils.showToast(activity,
                        1, 3,
                        activity.getString(R.string.text_health_) + " " + cur + "%");
                return;
            }
            default: {
                // otherwise switch to the hunger screen
                Activity current = this.activity;
                Objects.requireNonNull(current);
                current.startActivity(new Intent(current, HungerActivity.class));
                // Finishing after starting the next screen keeps the health screen off the back
                // stack.
                current.finish();
                return;
            }
        }
    }

}
