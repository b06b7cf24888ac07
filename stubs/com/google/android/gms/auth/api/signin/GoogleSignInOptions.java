/*
 * Stand-in for Play services' GoogleSignInOptions (not rebuilt: a Google service library), with the members
 * the sign-in options code inlined in MainActivity uses: A = DEFAULT_GAMES_SIGN_IN; scopes C = openid,
 * D = games_lite, E = games; fields q = scopes, r = account, s = id token requested, t = server auth code
 * requested, v = server client id, w = hosted domain, x = extensions, y = log session id; s1(list) = the
 * extensions by type.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import d4.a_2;

public final class GoogleSignInOptions {

    public static final Scope C = new Scope("openid");
    public static final Scope D = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope E = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions A = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(D)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> q;
    public final Account r;
    public final boolean s;
    public final boolean t;
    public final String v;
    public final String w;
    public final ArrayList<a_2> x;
    public final String y;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        this.q = scopes;
        this.r = account;
        this.s = idTokenRequested;
        this.t = serverAuthCodeRequested;
        this.v = serverClientId;
        this.w = hostedDomain;
        this.x = new ArrayList<>(extensions.values());
        this.y = logSessionId;
    }

    public static Map<Integer, a_2> s1(ArrayList<a_2> extensions) {
        Map<Integer, a_2> byType = new HashMap<>();
        if (extensions != null) {
            for (a_2 extension : extensions) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }
}
