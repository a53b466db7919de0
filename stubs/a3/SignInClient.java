/** Stand-in for Play services' GoogleSignInClient: its api client, context and options; mode 4 (the plain sign-in intent, silent sign-in available); signOut forgets the saved account. */
package a3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.signin.SignInStore;

public final class SignInClient {
    public static final StatusExceptionFactory exceptionFactory = new StatusExceptionFactory();

    public final GoogleApiClient apiClient = new GoogleApiClient();
    public final Context context;
    public final GoogleSignInOptions options;

    public SignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    public int getSignInMode() {
        return 4;
    }

    public Task<Void> signOut() {
        // Only the locally stored account is cleared, and the task is already complete;
        // GoogleSignInClient's signOut also goes through Play services before its task completes.
        SignInStore.getInstance(context).clear();
        return Tasks.forResult(null);
    }
}
