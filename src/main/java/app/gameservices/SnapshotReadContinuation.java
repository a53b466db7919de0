/*
 * Continuation that turns an opened snapshot into a byte array for the next Task in the chain, the
 * same byte[] result that SnapshotLoadListener handles. A conflict throws IllegalStateException,
 * which fails the chained Task; a read error returns null bytes instead.
 */
package app.gameservices;

import android.util.Log;

import app.playgames.SnapshotResult;
import app.snapshot.GameSnapshot;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class SnapshotReadContinuation implements Continuation<SnapshotResult<GameSnapshot>, byte[]> {

    public final GoogleSignInManager manager;

    public SnapshotReadContinuation(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public final byte[] then(Task task) throws Exception {
        // getResult rethrows the failure of the opening Task, so a failed open also fails the
        // chained Task.
        SnapshotResult result = (SnapshotResult) task.getResult();
        if (result.conflict != null) {
            throw new IllegalStateException("getData called when there is a conflict.");
        }
        GameSnapshot snapshot = (GameSnapshot) result.data;
        byte[] bytes;
        try {
            bytes = snapshot.getContents().readBytes();
        } catch (IOException exception) {
            // On IOException the dialog is closed here and null is returned, so the chained Task
            // still succeeds, with a null result.
            manager.dismissProgressDialog();
            Log.e("GPGS", "Error while reading Snapshot.", exception);
            bytes = null;
        }
        return bytes;
    }
}
