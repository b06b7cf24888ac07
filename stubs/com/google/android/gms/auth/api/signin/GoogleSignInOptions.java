/*
 * Stand-in for Play services' GoogleSignInOptions (not rebuilt: a Google service library), with the members
 * the sign-in options code inlined in MainActivity uses: the default games sign-in, three scopes, the
 * options' values, and extensionsByType(list), the extensions by type.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class GoogleSignInOptions {

    public static final Scope SCOPE_OPENID = new Scope("openid");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(SCOPE_GAMES_LITE)), null, false, false, false, null, null,
            new HashMap<>(), null);

    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final String serverClientId;
    private final String hostedDomain;
    private final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    private final String logSessionId;

    /**
     * The library keeps version and forceCodeForRefreshToken (readable through
     * isForceCodeForRefreshToken); this stub drops both.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /**
     * The library hands back a copy of the scopes; this stub returns its own list, so a caller's
     * changes alter these options.
     */
    public ArrayList<Scope> getScopes() {
        return scopes;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public String getHostedDomain() {
        return hostedDomain;
    }

    public ArrayList<GoogleSignInOptionsExtensionParcelable> getExtensions() {
        return extensions;
    }

    public String getLogSessionId() {
        return logSessionId;
    }

    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionsByType(
            ArrayList<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }
}
