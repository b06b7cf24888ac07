/*
 * Stand-in for Play services' sign-in screen (SignInHubActivity; not rebuilt: a Google service library).
 * It signs in with the device's first Google account (AccountManager type "com.google"; its user data
 * "displayName" and "photoUrl" give the profile), stores it as the last signed-in account, issues a
 * one-use server auth code when one was requested, and returns the account and status in the extras
 * "googleSignInAccount" and "googleSignInStatus". With no Google account on the device the sign-in is
 * cancelled (status 12501, SIGN_IN_CANCELLED).
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SignInHubActivity extends Activity {

    private static final Map<String, GoogleSignInAccount> ISSUED = new HashMap<>();

    // the account a server auth code was issued for; a code is good for one use
    public static synchronized GoogleSignInAccount redeem(String serverAuthCode) {
        return ISSUED.remove(serverAuthCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager manager = AccountManager.get(this);
        Account[] accounts = manager.getAccountsByType("com.google");
        Intent data = new Intent();
        if (accounts.length == 0) {
            data.putExtra("googleSignInStatus", new Status(12501, null));
            setResult(RESULT_CANCELED, data);
        } else {
            // Takes the first account with no picker; the real screen lets the user choose.
            Account chosen = accounts[0];
            String code = null;
            if (getIntent().getBooleanExtra("serverAuthCodeRequested", false)
                    && getIntent().getStringExtra("serverClientId") != null) {
                code = UUID.randomUUID().toString();
            }
            String photo = manager.getUserData(chosen, "photoUrl");
            GoogleSignInAccount account = new GoogleSignInAccount(
                    Long.toString(UUID.nameUUIDFromBytes(chosen.name.getBytes()).getMostSignificantBits() & Long.MAX_VALUE),
                    manager.getUserData(chosen, "displayName"), photo == null ? null : Uri.parse(photo), code);
            if (code != null) {
                synchronized (SignInHubActivity.class) {
                    ISSUED.put(code, account);
                }
            }
            GoogleSignIn.save(this, account);
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
