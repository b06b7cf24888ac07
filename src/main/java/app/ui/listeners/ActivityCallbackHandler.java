package app.ui.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.ud;
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;

import java.util.Objects;

import k3.j_2;

import v5.i_2;

import pa.GameUtils;

/**
 * Multi-purpose MainActivity callback whose branch is chosen by kind, so each callback method is
 * meaningful only for the kinds created for it.
 */
public final class ActivityCallbackHandler implements v5.d_2, v5.f_2, v5.e_2, androidx.activity.result.b_2, j_2 {

    public final MainActivity activity;
    public final int kind;

    public ActivityCallbackHandler(MainActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        switch (kind) {
            case 5: {
                MainActivity activity = this.activity;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
                int requestCodeBase = MainActivity.REQUEST_CODE_BASE;
                Objects.requireNonNull(activity);
                activity.onActivityResult(9001, result.p, result.q);
            }
            break;
            case 6: {
                MainActivity activity = this.activity;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
                int requestCodeBase = MainActivity.REQUEST_CODE_BASE;
                Objects.requireNonNull(activity);
                activity.onActivityResult(9004, result.p, result.q);
            }
            break;
            default: {
                MainActivity activity = this.activity;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
                int requestCodeBase = MainActivity.REQUEST_CODE_BASE;
                Objects.requireNonNull(activity);
                activity.onActivityResult(9003, result.p, result.q);
            }
            break;
        }
    }

    @Override
    public final void b(ud reward) {
        MainActivity activity = this.activity;
        Log.d(activity.logTag, new StringBuilder().append("Rewarded Ad: Type- ").append(reward.k()).append(" Amount- ").append(reward.i()).toString());
        activity.user.cash += 200L;
        // The old player is released before a new one is created, so the earlier player's native
        // resources are freed.
        if (null != activity.mediaPlayer) {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
        }
        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.register);
        activity.mediaPlayer.start();
        activity.dialogBuilder = new androidx.appcompat.app.b_2.a_2(activity);
        activity.dialogBuilder.a.c = R.drawable.img_cash;
        activity.dialogBuilder.a.e = activity.dialogBuilder.a.a.getText(R.string.dialog_reward_title);
        // The reward dialog cannot be cancelled by touching outside or pressing back; only OK
        // closes it.
        activity.dialogBuilder.a.n = false;
        activity.dialogBuilder.d(android.R.string.ok, null);
        androidx.appcompat.app.b_2 dialog = activity.dialogBuilder.a();
        dialog.show();
        activity.analyticsBundle = new Bundle();
        activity.analyticsBundle.putString("item_id", "Rewarded Ad");
        activity.analyticsBundle.putString("content_type", "Rewarded Ad");
        activity.analytics.a("select_item", activity.analyticsBundle);
    }

    @Override
    public void c(Object o) {
        switch (kind) {
            case 1: {
                MainActivity activity = this.activity;
                Intent intent = (Intent) o;
                activity.cashLauncher.a(intent, null);
            }
            break;
            case 2: {
                MainActivity activity = this.activity;
                // For the save case the result is Void, so it is ignored.
                Void result = (Void) o;
                Log.e(activity.logTag, activity.getString(R.string.text_save_success));
                GameUtils.showToast(activity, 1, 0, activity.getString(R.string.text_save_success));
                activity.progressDialog.cancel();
            }
            break;
            default:
                MainActivity activity = this.activity;
                Intent intent = (Intent) o;
                activity.achievementsLauncher.a(intent, null);
            break;
        }
    }

    /**
     * Save failure path: the progress dialog is closed here, as on success, so it never stays
     * open.
     */
    @Override
    public final void e(Exception exception) {
        MainActivity activity = this.activity;
        int requestCodeBase = MainActivity.REQUEST_CODE_BASE;
        Objects.requireNonNull(activity);
        exception.printStackTrace();
        Log.e(activity.logTag, activity.getString(R.string.text_save_failed));
        GameUtils.showToast(activity, 1, 0, activity.getString(R.string.text_save_failed));
        activity.progressDialog.cancel();
    }

    @Override
    public final void g(i_2 task) {
        MainActivity activity = this.activity;
        int requestCodeBase = MainActivity.REQUEST_CODE_BASE;
        Objects.requireNonNull(activity);
        if (task.p()) {
            activity.updateUser(activity.auth.f);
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
