/*
 * Handles taps on the hunger screen, choosing behaviour by the action fixed at construction.
 * Action 0 opens the health screen and closes this one, and any other value shows a toast with the
 * hunger bar as a whole-number percentage.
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

public final class HungerClickListener implements View.OnClickListener {

    public final int action;
    public final HungerActivity activity;

    public HungerClickListener(HungerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // 0: switch to the health screen
                Activity current = this.activity;
                Objects.requireNonNull(current);
                current.startActivity(new Intent(current, HealthActivity.class));
                // Finishing after starting the next screen keeps the hunger screen off the back
                // stack.
                current.finish();
                return;
            }
            default: {
                // otherwise show current hunger as a percentage of 300
                final int cur = (activity.hungerBar.getProgress() * 100) / 300;

                GameUtils.showToast(activity,
                        1, 4,
                        activity.getString(R.string.text_hunger_) + " " + cur + "%");
                return;
            }
        }
    }
}
