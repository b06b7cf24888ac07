/* Stand-in for Firebase Authentication's Play Games credential (not rebuilt: a sign-in service): the credential PlayGamesAuthProvider.getCredential(serverAuthCode) gives. */
package com.google.firebase.auth;

import com.google.android.gms.common.internal.Preconditions;

public final class PlayGamesAuthCredential {

    public final String serverAuthCode;

    public PlayGamesAuthCredential(String serverAuthCode) {
        this.serverAuthCode = Preconditions.checkNotEmpty(serverAuthCode);
    }
}
