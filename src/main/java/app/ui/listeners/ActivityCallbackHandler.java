/*
 * Serves many MainActivity callbacks from one class. The kind fixed at construction chooses what
 * onActivityResult and onSuccess do, while the reward, failure and completion callbacks ignore it.
 * Results from launched activities go back through the activity's own onActivityResult with a
 * request code. Tasks successes either launch a returned Intent or report a finished save, and
 * failures report a failed save. Sign-in completion updates the user and buttons.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;

import java.util.Objects;

import pa.GameUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class ActivityCallbackHandler implements OnCompleteListener, OnSuccessListener, OnFailureListener, ActivityResultCallback, OnUserEarnedRewardListener {

    public final MainActivity activity;
    /**
     * onActivityResult maps 5 to request code 9001, 6 to 9004, and any other kind to 9003.
     * onSuccess treats 1 as a cash Intent, 2 as a save success, and any other kind as an
     * achievements Intent.
     */
    public final int kind;

    public ActivityCallbackHandler(MainActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 5: {
                MainActivity activity = this.activity;
                ActivityResult result = (ActivityResult) o;
                Objects.requireNonNull(activity);
                // The request code lets the activity tell the launchers apart. For example, a
                // handler built with kind 6 forwards a result as request code 9004 along with its
                // result code and data.
                activity.onActivityResult(9001, result.getResultCode(), result.getData());
            }
            break;
            case 6: {
                MainActivity activity = this.activity;
                ActivityResult result = (ActivityResult) o;
                Objects.requireNonNull(activity);
                activity.onActivityResult(9004, result.getResultCode(), result.getData());
            }
            break;
            // Any kind other than 5 or 6 lands here, including the 8 used for rewarded ads, and
            // yields request code 9003.
            default: {
                MainActivity activity = this.activity;
                ActivityResult result = (ActivityResult) o;
                Objects.requireNonNull(activity);
                activity.onActivityResult(9003, result.getResultCode(), result.getData());
            }
            break;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        MainActivity activity = this.activity;
        Log.d(activity.logTag, new StringBuilder().append("Rewarded Ad: Type- ").append(reward.getType()).append(" Amount- ").append(reward.getAmount()).toString());
        // Adds a fixed 200 per reward. The reward's own amount is only logged, not used.
        activity.user.cash += 200L;
        // Saved at once: the ad covered the menu, which saved on pause and reloads on resume.
        activity.saveUser();
        // Any earlier player is reset and released before a new one is created, so the activity
        // holds a single MediaPlayer.
        if (null != activity.mediaPlayer) {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
        }
        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.register);
        activity.mediaPlayer.start();
        // The dialog cannot be cancelled by back or outside touch. Only the OK button, which has
        // no listener, dismisses it.
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        activity.dialogBuilder.setIcon(R.drawable.img_cash);
        activity.dialogBuilder.setTitle(activity.dialogBuilder.getContext().getText(R.string.dialog_reward_title));
        activity.dialogBuilder.setCancelable(false);
        activity.dialogBuilder.setNeutralButton(android.R.string.ok, null);
        AlertDialog dialog = activity.dialogBuilder.create();
        dialog.show();
        // Logs a select_item analytics event with both item_id and content_type set to "Rewarded
        // Ad".
        activity.analyticsBundle = new Bundle();
        activity.analyticsBundle.putString("item_id", "Rewarded Ad");
        activity.analyticsBundle.putString("content_type", "Rewarded Ad");
        activity.analytics.logEvent("select_item", activity.analyticsBundle);
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 1: {
                MainActivity activity = this.activity;
                // The task result must be an Intent here, or the cast throws ClassCastException.
                Intent intent = (Intent) o;
                activity.cashLauncher.launch(intent, null);
            }
            break;
            case 2: {
                MainActivity activity = this.activity;
                Log.e(activity.logTag, activity.getString(R.string.text_save_success));
                GameUtils.showToast(activity, 1, 0, activity.getString(R.string.text_save_success));
                // Requires that the save flow created progressDialog beforehand; a null one throws
                // NullPointerException.
                activity.progressDialog.cancel();
            }
            break;
            default:
                MainActivity activity = this.activity;
                Intent intent = (Intent) o;
                activity.achievementsLauncher.launch(intent, null);
            break;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        exception.printStackTrace();
        Log.e(activity.logTag, activity.getString(R.string.text_save_failed));
        GameUtils.showToast(activity, 1, 0, activity.getString(R.string.text_save_failed));
        // Same precondition as the success path: progressDialog must already exist.
        activity.progressDialog.cancel();
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // On success the current auth user is stored, loggedIn is set and the user is saved. On
        // failure the user is cleared while loggedIn is left unchanged. Buttons are refreshed in
        // both cases.
        if (task.isSuccessful()) {
            activity.updateUser(activity.auth.getCurrentUser());
            activity.loggedIn = true;
            activity.saveUser();
            GameUtils.showToast(activity, 2, 5, activity.getString(R.string.text_signin_success));
        }
        else {
            GameUtils.showToast(activity, 2, 6, activity.getString(R.string.text_signin_failed));
            activity.updateUser(null);
        }
        activity.updateButtons();
    }
}
