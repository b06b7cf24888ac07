/*
 * Stand-in for Play services' GoogleSignIn (not rebuilt: a Google service library):
 * getLastSignedInAccount(context) = the account the last sign-in stored on this device.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {

    private static final String KEY = "defaultGoogleSignInAccount";

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * The library restores email, tokens and granted scopes too; this stub restores only id, name
     * and photo URL, leaving the server auth code null.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String json = store(context).getString(KEY, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            String photo = o.optString("photoUrl", null);
            return new GoogleSignInAccount(o.getString("id"), o.optString("displayName", null),
                    photo == null ? null : Uri.parse(photo), null);
        } catch (JSONException e) {
            return null;
        }
    }

    static void save(Context context, GoogleSignInAccount account) {
        try {
            JSONObject o = new JSONObject();
            o.put("id", account.getId());
            o.put("displayName", account.getDisplayName());
            o.put("photoUrl", account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString());
            store(context).edit().putString(KEY, o.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
