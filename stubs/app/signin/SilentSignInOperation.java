/** Stand-in for Play services' silent sign-in: the device's local player signs in (and is saved) unless a test made the player unavailable. */
package app.signin;

import android.content.Context;

import a3.SignInResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.GoogleApiClient;

public final class SilentSignInOperation extends BasePendingResult<SignInResult> {
    /** Whether a player is available to sign in without asking. */
    public static boolean available = true;

    private final Context context;
    private final GoogleSignInOptions options;

    public SilentSignInOperation(GoogleApiClient apiClient, Context context, GoogleSignInOptions options) {
        super(apiClient);
        this.context = context;
        this.options = options;
    }

    @Override
    protected void execute() {
        if (!available) {
            setResult(new SignInResult(null, new Status(4, "SIGN_IN_REQUIRED")));
            return;
        }
        // The same local player is signed in whatever the options ask for, with no call to Play
        // services, which real silent sign-in makes.
        GoogleSignInAccount account = GoogleSignInAccount.localPlayer();
        SignInStore.getInstance(context).save(account, options);
        setResult(new SignInResult(account, Status.RESULT_SUCCESS));
    }
}
