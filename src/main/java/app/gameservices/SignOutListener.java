/*
 * Handles the end of a sign-out Task: it logs whether the Task succeeded and clears the manager's
 * clients either way, so even a failed sign-out leaves isConnected false.
 */
package app.gameservices;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignOutListener implements OnCompleteListener<Void> {

    public final GoogleSignInManager manager;

    public SignOutListener(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Log.d("GPGS", "signOut(): ".concat(task.isSuccessful() ? "success" : "failed"));
        manager.onDisconnected(true);
    }
}
