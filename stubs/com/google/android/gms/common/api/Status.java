/*
 * Stand-in for Play services' Status (not rebuilt: a Google service library), with the members the inlined
 * sign-in result code reads: u = RESULT_SUCCESS, w = RESULT_INTERNAL_ERROR, q1() = isSuccess(), r = the
 * status message.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {

    public static final Status u = new Status(0, null);
    public static final Status w = new Status(8, null);

    private final int code;
    public final String r;

    public Status(int code, String message) {
        this.code = code;
        this.r = message;
    }

    public boolean q1() {
        return code <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(r);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
