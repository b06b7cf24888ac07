/* Stand-in for Play services' Preconditions (not rebuilt: a Google service library), under the name its callers use. */
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class i_2 {

    // checkNotEmpty
    public static String e(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    // checkArgument
    public static void b(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
