/*
 * Stand-in for Play services' GoogleSignInAccount (not rebuilt: a Google service library): the Google
 * account a sign-in returns; its server auth code is good for one use, redeemed by FirebaseAuth.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {

    private final String id;
    private final String serverAuthCode;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String displayName, Uri photoUrl, String serverAuthCode) {
        this.id = id;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
    }

    public String getId() {
        return id;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The library parcels a SafeParcelable layout with more fields; this stub writes only
        // these four strings, and CREATOR must read them back in this order.
        out.writeString(id);
        out.writeString(displayName);
        out.writeString(photoUrl == null ? null : photoUrl.toString());
        out.writeString(serverAuthCode);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String photo = in.readString();
            return new GoogleSignInAccount(id, name, photo == null ? null : Uri.parse(photo), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
