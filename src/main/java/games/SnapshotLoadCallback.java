/*
 * Completes a Task from either an opened-snapshot or a conflict callback. Each snapshot is built
 * from one metadata row of the DataHolder plus a contents object. Any non-null holder is closed on
 * every path, both normal and exceptional. If closing fails after an earlier error, that failure
 * is added as suppressed to the original throwable, which is rethrown; the task is then left
 * incomplete.
 */
package games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotLoadCallback extends NoOpGamesCallbacks {
    public final TaskCompletionSource taskSource;

    public SnapshotLoadCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onConflict(DataHolder dataHolder, String conflictId, m3.Contents snapshotContents,
                                 m3.Contents conflictContents, m3.Contents resolveContents) {
        int rowCount = 0;
        t3.SnapshotEntity snapshot = null;
        t3.SnapshotEntity conflictingSnapshot = null;

        try {
            if (dataHolder != null) rowCount = dataHolder.rowCount;

            // A conflict needs two rows: row 0 for the current snapshot and row 1 for the
            // conflicting one. With, say, one row, a null conflictId or null resolveContents, the
            // task succeeds with null.
            if (rowCount < 2 || conflictId == null || resolveContents == null) {
                taskSource.setResult(null);
            } else {
                snapshot = new t3.SnapshotEntity(new SnapshotMetadataEntity(new t3.SnapshotMetadataRef(dataHolder, 0)), new t3.SnapshotContentsEntity(snapshotContents));
                conflictingSnapshot = new t3.SnapshotEntity(new SnapshotMetadataEntity(new t3.SnapshotMetadataRef(dataHolder, 1)), new t3.SnapshotContentsEntity(conflictContents));
            }
        } catch (Throwable throwable) {
            if (dataHolder != null) {
                try {
                    dataHolder.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }
            }
            throw throwable;
        }

        if (dataHolder != null) dataHolder.close();
        // no conflict data: the null result was already set
        if (snapshot == null) return;

        // the resolution contents wrapper is built but not used
        new t3.SnapshotContentsEntity(resolveContents);
        // The result carries no data, only a conflict pairing row 0 with snapshotContents and row
        // 1 with conflictContents.
        taskSource.setResult(new p3.DataOrConflict<>(null, new p3.SnapshotConflict(snapshot, conflictingSnapshot)));
    }

    @Override
    public final void onSnapshotOpened(DataHolder dataHolder, m3.Contents snapshotContents) {
        // Read the status before the holder is closed.
        final var statusCode = dataHolder.statusCode;
        t3.SnapshotEntity snapshot;
        try {
            // An empty holder yields a null snapshot instead of an error.
            if (dataHolder.rowCount > 0) {
                final var metadataRef = new t3.SnapshotMetadataRef(dataHolder, 0);
                final var snapshotMetadata = new SnapshotMetadataEntity(metadataRef);
                final var contents = new t3.SnapshotContentsEntity(snapshotContents);
                snapshot = new t3.SnapshotEntity(snapshotMetadata, contents);
            } else {
                snapshot = null;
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
        // Status 0 succeeds even when the snapshot is null.
        if (statusCode == 0) {
            taskSource.setResult(new p3.DataOrConflict<>(snapshot, null));
            return;
        }
        // Status 4002 becomes a SnapshotContentUnavailableApiException carrying the contents, but
        // only when a snapshot with contents exists. Otherwise it falls through to the generic
        // failure below.
        if (statusCode == 4002) {
            if (snapshot != null && snapshot.contents != null) {
                final Status status = new Status(4002, p3.GamesStatusCodes.a(4002));
                taskSource.setException(new p3.SnapshotContentUnavailableApiException(status, snapshot.contents));
                return;
            }
        }
        // Every other status, and 4002 without contents, is turned into a task failure by
        // a3.StatusHelper.failTask.
        a3.StatusHelper.failTask(statusCode, taskSource);
    }
}
