/* Stand-in for Firebase Authentication's FirebaseUser (not rebuilt: a sign-in service): u1() = getUid(), y() = getDisplayName(), r1() = getPhotoUrl(). */
package k7;

import android.net.Uri;

public final class p_2 {

    private final String uid;
    private final String displayName;
    private final Uri photoUrl;

    public p_2(String uid, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String u1() {
        return uid;
    }

    public String y() {
        return displayName;
    }

    public Uri r1() {
        return photoUrl;
    }
}
