/*
 * Handles positive-button clicks for three dialogs. Each one cancels the dialog first and then
 * either starts Google sign-in or shows a rewarded ad. For sign-in, the intent is built from the
 * client's options and tagged with an action chosen by the client's implementation mode. For
 * rewarded ads, a loaded ad is shown with a reward listener, and a missing ad gives a "try again"
 * toast.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInCommon;
import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.earn.BankActivity;

import pa.GameUtils;

import java.util.Objects;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * The MainActivity constructor takes kind from the caller, 0 for sign-in or 1 for the rewarded
     * ad. The BankActivity constructor always sets 2. Since the default branch casts target to
     * BankActivity, a MainActivity handler must use 0 or 1.
     */
    public final int kind;
    public final Object target;

    public DialogClickHandler(MainActivity a, int i) { kind = i; target = a; }
    public DialogClickHandler(BankActivity a) { kind = 2; target = a; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                Objects.requireNonNull(activity);
                dialog.cancel();
                GoogleSignInClient client = activity.signInClient;
                Context context = client.getApplicationContext();
                int mode = client.getImplementation();
                int modeIndex = mode - 1;
                // `throw null` throws NullPointerException, so a mode of 0 ends here.
                if (mode == 0) {
                    throw null;
                }
                // the sign-in intent depends on the client's implementation mode
                Intent intent;
                // Mode 3 gives index 2 and the APPAUTH_SIGN_IN action. Mode 4 gives index 3 and a
                // plain intent. Any other non-zero mode, such as 1 or 2, gets the NO_IMPL action.
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions options = client.getApiOptions();
                        GoogleSignInCommon.LOGGER.d("getNoImplementationSignInIntent()");
                        intent = GoogleSignInCommon.getSignInIntent(context, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    }
                    else {
                        intent = GoogleSignInCommon.getSignInIntent(context, client.getApiOptions());
                    }
                }
                else {
                    GoogleSignInOptions options = client.getApiOptions();
                    GoogleSignInCommon.LOGGER.d("getFallbackSignInIntent()");
                    intent = GoogleSignInCommon.getSignInIntent(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                activity.signInLauncher.launch(intent, null);
            }
            break;
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                Objects.requireNonNull(activity);
                dialog.cancel();
                if (null != activity.rewardedAd) {
                    // The handler's kind of 8 does not matter here, because only its
                    // onUserEarnedReward runs for the reward, and that method ignores kind.
                    activity.rewardedAd.show(activity, new ActivityCallbackHandler(activity, 8));
                }
                else {
                    // With no ad loaded, only a toast is shown and nothing is retried.
                    GameUtils.showToast(activity, 2, 0, activity.getString(R.string.text_try_again));
                }
            }
            break;
            default: {  //case 2:
                BankActivity activity = (BankActivity) this.target;
                Objects.requireNonNull(activity);
                dialog.cancel();
                if (null != activity.rewardedAd) {
                    // The bank screen uses its own reward listener instead of
                    // ActivityCallbackHandler.
                    activity.rewardedAd.show(activity, new BankRewardListener(activity));
                }
                else {
                    GameUtils.showToast(activity, 2, 0, activity.getString(R.string.text_try_again));
                }
            }
            break;
        }
    }
}
