/** Stand-in for Play services' sign-in helpers: the logger and the sign-in intent (its screen is the activity result a test gives). */
package app.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.logging.DebugLogger;

public final class SignInLogHolder {
    public static final DebugLogger logger = new DebugLogger("GoogleSignInCommon");

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        // Context and options are ignored, so the intent carries no sign-in configuration, unlike
        // the real one, which packs the options into it.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
