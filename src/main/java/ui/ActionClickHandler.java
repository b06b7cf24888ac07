package ui;

import android.view.View;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.earn.BankActivity;

import pa.GameUtils;

/**
 * Moves the amount typed in the bank's amount field. Kind 0 withdraws it from the bank into cash,
 * and any other value deposits cash into the bank. An amount the source does not cover is refused
 * with a toast, and an empty field does nothing.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final int kind;
    public final BankActivity activity;

    public ActionClickHandler(BankActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String typed = activity.amountInput.getText().toString();
        if (typed.equals("")) return;
        long amount = Long.parseLong(typed);
        switch (kind) {
            case 0:
                if (amount > activity.user.bank) {
                    GameUtils.showToast(activity, 2, 2, activity.getString(R.string.toast_cash));
                    return;
                }
                activity.user.bank -= amount;
                activity.user.cash += amount;
                break;
            default:
                if (amount > activity.user.cash) {
                    GameUtils.showToast(activity, 2, 1, activity.getString(R.string.toast_cash));
                    return;
                }
                activity.user.cash -= amount;
                activity.user.bank += amount;
                // A deposit writes the snapshot that interest is counted from when the bank opens.
                activity.saveInterest();
                break;
        }
        activity.updateBalanceViews();
        activity.saveUser();
    }
}
