/* Stand-in for Play services' Preconditions (not rebuilt: a Google service library). */
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
