package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ralladex.homeless2.activities.game.earn.BankActivity;

/**
 * The bank's rewarded-ad listener: once the reward is earned, the amount and interest held back
 * for it are paid into the bank (a negative amount is a withdrawal) and the amount taken from
 * cash, the balances redrawn, the player saved and the interest snapshot written.
 */
public final class BankRewardListener implements OnUserEarnedRewardListener {
    public final BankActivity activity;

    public BankRewardListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Log.d(activity.logTag, new StringBuilder().append("Rewarded Ad: Type- ").append(reward.getType()).append(" Amount- ").append(reward.getAmount()).toString());
        // Cash drops by the amount only, while the interest is paid into the bank with no cash
        // cost. Amount 100 and interest 5 give a bank of +105 and cash of -100.
        activity.user.bank += activity.pendingAmount + activity.pendingInterest;
        activity.user.cash -= activity.pendingAmount;
        // Both are zeroed before saving, so a later reward with nothing pending adds nothing.
        activity.pendingAmount = 0;
        activity.pendingInterest = 0;
        activity.updateBalanceViews();
        activity.saveUser();
        activity.saveInterest();
    }
}
