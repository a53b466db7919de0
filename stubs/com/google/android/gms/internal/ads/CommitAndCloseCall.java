/** Stand-in for Play Games' commit-and-close call: the snapshot's contents are already in its file (the descriptor is left to the collector: closing one needs java.io opened to reflection under Robolectric), so it answers the metadata with the change's played time. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.snapshot.GameSnapshot;
import app.snapshot.MetadataChange;

public final class CommitAndCloseCall implements com.google.android.gms.common.api.internal.RemoteCall {
    private final GameSnapshot snapshot;
    private final MetadataChange change;

    public CommitAndCloseCall(int kind, GameSnapshot snapshot, MetadataChange change) {
        this.snapshot = snapshot;
        this.change = change;
    }

    @Override
    public void accept(api.ApiSpec.Client client, TaskCompletionSource source) throws RemoteException {
        String name = snapshot.getMetadata().getUniqueName();
        long played = change.playedTimeMillis != null ? change.playedTimeMillis : snapshot.getMetadata().getPlayedTime();
        source.setResult(new SnapshotMetadataEntity(name, played));
    }
}
