/*
 * Completes a Task with the snapshot metadata from row 0 of a loaded DataHolder. A non-zero status
 * fails the task instead.
 */
package games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotMetadataCallback extends NoOpGamesCallbacks {
    public final TaskCompletionSource taskSource;

    public SnapshotMetadataCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onSnapshotLoaded(DataHolder dataHolder) {
        SnapshotMetadataEntity entity;
        final var statusCode = dataHolder.g;
        // A non-zero status is passed to a3.StatusHelper.failTask with the task, and the holder is still closed
        // before returning.
        if (statusCode != 0) {
            a3.StatusHelper.failTask(statusCode, taskSource);
            dataHolder.close();
            return;
        }
        try {
            // When j is not above zero, the task still succeeds, with a null result rather than a
            // failure.
            if (dataHolder.j > 0) {
                final var metadataRef = new t3.SnapshotMetadataRef(dataHolder, 0);
                entity = new SnapshotMetadataEntity(metadataRef);
            } else {
                entity = null;
            }
        } catch (Throwable throwable) {
            try {
                dataHolder.close();
            } catch (Throwable throwable1) {
                throwable.addSuppressed(throwable1);
            }
            throw throwable;
        }
        dataHolder.close();
        taskSource.setResult(entity);
    }
}
