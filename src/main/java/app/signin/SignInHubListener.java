/*
 * Loader callbacks object holding the sign-in hub activity it was built with. It declares no
 * methods of its own.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import loader.LoaderManager;

public final class SignInHubListener implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity activity;

    public SignInHubListener(SignInHubActivity activity) {
        this.activity = activity;
    }

}
