/** Stand-in for Play services' GoogleSignInOptions under the shrunk member names the launcher uses: o the default games options; d scopes, e account, f id token, g server auth code, h force refresh code, i server client id, j hosted domain, k extensions, l log session id; p/q/r the openid, games-lite and games scopes. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import api.ApiSpec;

public final class GoogleSignInOptions implements ApiSpec.Options {
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions o = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(q)), null,
            false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> d;
    public final Account e;
    public final boolean f, g, h;
    public final String i, j, l;
    public final HashMap<Integer, Object> k;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        this.d = scopes;
        this.e = account;
        this.f = idTokenRequested;
        this.g = serverAuthCodeRequested;
        this.h = forceCodeForRefreshToken;
        this.i = serverClientId;
        this.j = hostedDomain;
        this.k = extensions;
        this.l = logSessionId;
    }

    /** The extensions as a map by type; the options keep them as a map already. */
    public static HashMap<Integer, Object> E0(HashMap<Integer, Object> extensions) {
        return new HashMap<>(extensions);
    }
}
