/*
 * Handles the confirm button of a code-redemption dialog on HomeActivity. The typed code is
 * matched, ignoring case, against the R.array.array_codes resource, and cash is granted by the
 * matched position's tier unless the code already shows up in the "SP_CODES" string in shared
 * preferences. A granted code goes through saveCodes, and then the user is saved and the views
 * refreshed. Failed attempts raise activity.counter, and once it passes three the handler tries to
 * open a web page instead of showing the invalid toast. The dialog is cancelled on every path.
 */
package ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;

import pa.GameUtils;

public final class RedeemClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final EditText codeInput;

    public RedeemClickListener(HomeActivity activity, EditText codeInput) {
        this.activity = activity;
        this.codeInput = codeInput;
    }
    
    private static final int TIER_10K = 2;
    private static final int TIER_5K = 1;
    private static final int TIER_1K = 0;
    private static final int DEFAULT_TIER = -1;
    private static final int DIALOG_THRESHOLD = 3;
    private static final int TOAST_SHORT = 1;
    private static final int TOAST_LONG = 6;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String inputCode = codeInput.getText().toString();
        GameUtils.hideKeyboard(activity);
        // Only spaces are stripped, so an empty or all-space entry shows the invalid toast without
        // touching the counter or the saved state.
        if (!inputCode.replace(" ", "").equals("")) {
            // Read again on each click, so codes saved by earlier redemptions are seen.
            activity.savedCodes = activity.getApplicationContext().getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE).getString("SP_CODES", "");
            activity.codes = new ArrayList<>();
            // The list comes from the string array resource, in resource order; the tier depends
            // on that order.
            activity.codes = Arrays.asList(activity.getResources().getStringArray(R.array.array_codes));
            String checkCode = "0";
            // There is no break, so if several entries match, the last one sets the tier. With 20
            // codes, indexes 0 to 11 give "1", 12 to 15 give "2" and 16 to 19 give "3".
            for (int i = 0; i < activity.codes.size(); i++) {
                if (activity.codes.get(i).equalsIgnoreCase(inputCode) && i < activity.codes.size() - 8) {
                    checkCode = "1";
                } else if (activity.codes.get(i).equalsIgnoreCase(inputCode) && i < activity.codes.size() - 4) {
                    checkCode = "2";
                } else if (activity.codes.get(i).equalsIgnoreCase(inputCode)) {
                    checkCode = "3";
                }
            }
            // The used check is a substring search on the stored codes string, ignoring case as
            // the match does.
            if (!activity.savedCodes.toLowerCase().contains(inputCode.toLowerCase())) {
                int tier;
                switch (checkCode) {
                    case "1":
                        tier = TIER_1K;
                        break;
                    case "2":
                        tier = TIER_5K;
                        break;
                    case "3":
                        tier = TIER_10K;
                        break;
                    default:
                        tier = DEFAULT_TIER;
                }
                // The three granting cases differ only in the amount added: 1000, 5000 or 10000.
                switch (tier) {
                    case TIER_1K:
                        // The code is recorded before cash is added, so entering it again hits the
                        // used check.
                        activity.saveCodes(inputCode);
                        activity.user.cash += 1000;
                        GameUtils.showToast(activity, TOAST_SHORT, 5, activity.getString(R.string.code_valid));
                        break;
                    case TIER_5K:
                        activity.saveCodes(inputCode);
                        activity.user.cash += 5000;
                        GameUtils.showToast(activity, TOAST_SHORT, 5, activity.getString(R.string.code_valid));
                        break;
                    case TIER_10K:
                        activity.saveCodes(inputCode);
                        activity.user.cash += 10000;
                        GameUtils.showToast(activity, TOAST_SHORT, 5, activity.getString(R.string.code_valid));
                        break;
                    default:
                        // Pre-increment: the first three failures show the toast, and the fourth
                        // and later try the browser. Nothing here resets the counter after a
                        // success.
                        if (++activity.counter > DIALOG_THRESHOLD) {
                            try {
                                // startActivity throws when no app handles the view intent. The
                                // catch then shows the interstitial if it is loaded, or only logs.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("http://game.example/codes")));
                            } catch (Exception exception) {
                                if (activity.interstitialAd != null) {
                                    activity.interstitialAd.show(activity);
                                } else {
                                    Log.e(activity.logTag, "Interstitial Ad wasn't ready yet.");
                                }
                            }
                        } else {
                            GameUtils.showToast(activity, TOAST_SHORT, TOAST_LONG, activity.getString(R.string.code_invalid));
                        }
                        break;
                }
                // Runs after grants and after failed attempts, but not on the used or blank paths.
                activity.saveUser();
                activity.refreshViews();
            } else {
                GameUtils.showToast(activity, TOAST_SHORT, TOAST_LONG, activity.getString(R.string.code_used));
            }
        } else {
            GameUtils.showToast(activity, TOAST_SHORT, TOAST_LONG, activity.getString(R.string.code_invalid));
        }
        // Cancelled on every path, so a new dialog is needed for each try.
        dialog.cancel();
    }
}
