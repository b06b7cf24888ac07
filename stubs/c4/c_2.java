/* Stand-in for Play services' GoogleSignInResult (not rebuilt: a Google service library): p = getStatus(), q = getSignInAccount(). */
package c4;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class c_2 {

    public final Status p;
    public final GoogleSignInAccount q;

    public c_2(GoogleSignInAccount account, Status status) {
        this.q = account;
        this.p = status;
    }
}
