/*
 * Handles clicks for three screens, with the constructor overload fixing both the target and the
 * kind. On the main screen a click plays a sound and opens the cash dialog. On the two story
 * screens a click shows the interstitial ad if one has been loaded.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.ralladex.homeless2.MainActivity;
import com.ralladex.homeless2.activities.StoryActivity;
import com.ralladex.homeless2.activities.StoryBoardActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * 0 goes with MainActivity, 1 with StoryActivity and 2 with StoryBoardActivity. The casts in
     * onClick rely on this pairing, which only the constructors set.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(MainActivity a) { kind = 0; target = a; }
    public ClickHandler(StoryActivity a) { kind = 1; target = a; }
    public ClickHandler(StoryBoardActivity a) { kind = 2; target = a; }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                activity.playClickSound();
                // Any exception from opening the cash dialog is printed and swallowed so the click
                // cannot crash the activity. The click sound has already played by then.
                try {
                    activity.showCashDialog();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                StoryActivity activity = (StoryActivity) this.target;
                // interstitialAd stays null until an ad is loaded, so an early click only logs and
                // shows nothing.
                if (null != activity.interstitialAd) {
                    activity.interstitialAd.show(activity);
                }
                else {
                    Log.e(activity.tag, "Interstitial Ad wasn't ready yet.");
                }
            }
            break;
            // Only kind 2 reaches here, because the constructors set no other value.
            default: {  //case 2:
                StoryBoardActivity activity = (StoryBoardActivity) this.target;
                if (null != activity.interstitialAd) {
                    activity.interstitialAd.show(activity);
                }
                else {
                    Log.e(activity.tag, "Interstitial Ad wasn't ready yet.");
                }
            }
            break;
        }
    }
}
