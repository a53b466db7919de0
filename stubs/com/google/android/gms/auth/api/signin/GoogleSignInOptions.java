/** Stand-in for Play services' GoogleSignInOptions. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import api.ApiSpec;

/**
 * Equality here is by identity, where Play services' options compare their scopes, account and
 * other fields in equals and hashCode.
 */
public final class GoogleSignInOptions implements ApiSpec.Options {
    public static final Scope SCOPE_OPENID = new Scope("openid");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(SCOPE_GAMES_LITE)), null,
            false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken;
    public final String serverClientId, hostedDomain, logSessionId;
    public final HashMap<Integer, Object> extensions;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    /** The extensions as a map by type; the options keep them as a map already. */
    public static HashMap<Integer, Object> E0(HashMap<Integer, Object> extensions) {
        return new HashMap<>(extensions);
    }
}
