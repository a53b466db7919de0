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
    public final void onConflict(DataHolder dataHolder, String conflictId, m3.a_2 snapshotContents,
                                 m3.a_2 conflictContents, m3.a_2 resolveContents) {
        int rowCount = 0;
        t3.c_2 snapshot = null;
        t3.c_2 conflictingSnapshot = null;

        try {
            // A null holder leaves the row count at zero, which takes the null-result path below.
            if (dataHolder != null) rowCount = dataHolder.j;

            // A conflict needs two rows (row 0 pairs with snapshotContents, row 1 with
            // conflictContents), a conflict id and resolution contents. Otherwise the task
            // completes with null.
            if (rowCount < 2 || conflictId == null || resolveContents == null) {
                taskSource.setResult(null);
            } else {
                snapshot = new t3.c_2(new SnapshotMetadataEntity(new t3.g_2(dataHolder, 0)), new t3.b_2(snapshotContents));
                conflictingSnapshot = new t3.c_2(new SnapshotMetadataEntity(new t3.g_2(dataHolder, 1)), new t3.b_2(conflictContents));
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
        new t3.b_2(resolveContents);
        // The first argument is null and the two built snapshots go second, in row order.
        taskSource.setResult(new p3.l_2<>(null, new p3.m_2(snapshot, conflictingSnapshot)));
    }

    @Override
    public final void onSnapshotOpened(DataHolder dataHolder, m3.a_2 snapshotContents) {
        // The status is read here because the holder is closed before the status checks below.
        final var statusCode = dataHolder.g;
        t3.c_2 snapshot;
        try {
            if (dataHolder.j > 0) {
                final var metadataRef = new t3.g_2(dataHolder, 0);
                final var snapshotMetadata = new SnapshotMetadataEntity(metadataRef);
                final var contents = new t3.b_2(snapshotContents);
                snapshot = new t3.c_2(snapshotMetadata, contents);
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
        // Success yields the snapshot, which is null when the holder had no rows.
        if (statusCode == 0) {
            taskSource.setResult(new p3.l_2<>(snapshot, null));
            return;
        }
        // Status 4002 fails the task with an exception carrying the snapshot contents. Without
        // contents it falls through to the generic status handling.
        if (statusCode == 4002) {
            if (snapshot != null && snapshot.c != null) {
                final Status status = new Status(4002, p3.f_2.a(4002));
                taskSource.setException(new p3.n_2(status, snapshot.c));
                return;
            }
        }
        a3.g_2.k(statusCode, taskSource);
    }
}
