/* Stand-in for Play Games' LeaderboardsClient (not rebuilt: a Google service library); its calls run through d(..). */
package l5;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.b_2;

public final class d_2 extends b_2 {

    public d_2(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }
}
