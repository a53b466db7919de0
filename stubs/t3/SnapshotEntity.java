/** Stand-in for Play Games' SnapshotEntity: b the metadata, c the contents. */
package t3;

import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import app.snapshot.GameSnapshot;
import app.snapshot.SnapshotData;

public final class SnapshotEntity implements GameSnapshot {
    /** Read by the callbacks; nothing unparcels snapshots here. */
    public static final Object CREATOR = SnapshotEntity.class;

    public final SnapshotMetadataEntity b;
    public final SnapshotContentsEntity c;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.b = metadata;
        this.c = contents;
    }

    @Override
    public SnapshotMetadata getMetadata() { return b; }

    @Override
    public SnapshotData getContents() { return c; }
}
