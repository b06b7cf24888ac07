package ui;

import android.view.View;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.earn.BankActivity;

import pa.GameUtils;

/**
 * Holds the amount typed in the bank's amount field for the transaction dialog. Kind 0 withdraws
 * it from the bank into cash, and any other value deposits cash into the bank; the rewarded ad's
 * reward then moves it. An amount the source does not cover is refused with a toast, and an empty
 * field, or one that is not a number, does nothing.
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
        long amount;
        try {
            // An empty field, or a number beyond long range such as twenty nines, throws
            // NumberFormatException. Both return here with no toast and no dialog.
            amount = Long.parseLong(activity.amountInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        switch (kind) {
            case 0:
                // A withdrawal is checked against the bank and a deposit against cash. Equal
                // amounts pass.
                if (amount > activity.user.bank) {
                    GameUtils.showToast(activity, 2, 2, activity.getString(R.string.toast_cash));
                    return;
                }
                // Positive amounts go into the bank, negative ones out of it.
                activity.pendingAmount = -amount;
                break;
            default:
                if (amount > activity.user.cash) {
                    GameUtils.showToast(activity, 2, 1, activity.getString(R.string.toast_cash));
                    return;
                }
                activity.pendingAmount = amount;
                break;
        }
        // pendingAmount is set before this, so the dialog and reward see the amount. Kind 0 opens
        // dialog 1; any other kind opens dialog kind + 1.
        activity.showTransactionDialog(kind + 1);
    }
}
