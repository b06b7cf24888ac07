/* Stand-in for Firebase Authentication's Play Games credential (not rebuilt: a sign-in service): new y_2(code) = PlayGamesAuthProvider.getCredential(serverAuthCode). */
package k7;

import com.google.android.gms.common.internal.Preconditions;

public final class y_2 {

    public final String serverAuthCode;

    public y_2(String serverAuthCode) {
        this.serverAuthCode = Preconditions.checkNotEmpty(serverAuthCode);
    }
}
