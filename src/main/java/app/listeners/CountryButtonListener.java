/*
 * Passes a click on to CountryActivity.selectCountry, using the kind given at construction to pick
 * the number. Kind k from 0 to 4 passes k + 1, and any other kind passes 6.
 */
package app.listeners;

import android.view.View;

import com.ralladex.homeless2.activities.CountryActivity;

public final class CountryButtonListener implements View.OnClickListener {

    public final CountryActivity activity;
    public final int kind;

    public CountryButtonListener(CountryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // each button passes its own number to the activity
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.selectCountry(1);
                return;
            case 1:
                activity.selectCountry(2);
                return;
            case 2:
                activity.selectCountry(3);
                return;
            case 3:
                activity.selectCountry(4);
                return;
            case 4:
                activity.selectCountry(5);
                return;

            // Any kind outside 0 to 4 reaches this line, negative values included, so kind 5 and
            // kind 99 both select 6.
            default:
                activity.selectCountry(6);
        }
    }
}
