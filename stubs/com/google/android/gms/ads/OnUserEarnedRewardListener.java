/* Stand-in for AdMob's OnUserEarnedRewardListener (not rebuilt: an ad service). */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem reward);
}
