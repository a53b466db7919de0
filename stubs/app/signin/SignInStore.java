/** Stand-in for Play services' sign-in Storage: the saved account and the options it was signed in with (kept for the process). */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInStore {
    private static final SignInStore instance = new SignInStore();

    public GoogleSignInOptions savedOptions;
    private GoogleSignInAccount account;

    /**
     * context is ignored, and nothing goes to SharedPreferences, where Play services' Storage
     * keeps the account.
     */
    public static SignInStore getInstance(Context context) {
        return instance;
    }

    public synchronized GoogleSignInAccount getSavedAccount() {
        return account;
    }

    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.savedOptions = options;
    }

    public synchronized void clear() {
        account = null;
        savedOptions = null;
    }
}
