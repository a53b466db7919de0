/** Stand-in for Play Games' scope constant: the games-lite scope. */
package m3;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class ScopeConstants {
    public static final Scope GAMES_SCOPE = GoogleSignInOptions.SCOPE_GAMES_LITE;
}
