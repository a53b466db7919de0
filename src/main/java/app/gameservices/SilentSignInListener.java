/*
 * Routes the result of a silent sign-in Task to the manager. Success hands the account to
 * onConnected, which builds the clients and may notify a listener. Failure logs the exception and
 * clears the clients through onDisconnected.
 */
package app.gameservices;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SilentSignInListener implements OnCompleteListener<GoogleSignInAccount> {

    public final GoogleSignInManager manager;

    public SilentSignInListener(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task<GoogleSignInAccount> task) {
        boolean successful = task.isSuccessful();
        if (successful) {
            Log.d("GPGS", "signInSilently(): success");
            manager.onConnected(task.getResult());
        } else {
            Log.d("GPGS", "signInSilently(): failure", task.getException());
            // The false flag is passed, but onDisconnected does not read it.
            manager.onDisconnected(false);
        }
    }
}
