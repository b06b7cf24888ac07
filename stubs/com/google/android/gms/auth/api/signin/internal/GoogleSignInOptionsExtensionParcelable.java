/* Stand-in for Play services' GoogleSignInOptionsExtensionParcelable (not rebuilt: a Google service library): a sign-in option extension of one type. */
package com.google.android.gms.auth.api.signin.internal;

public final class GoogleSignInOptionsExtensionParcelable {

    public final int type;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.type = type;
    }
}
