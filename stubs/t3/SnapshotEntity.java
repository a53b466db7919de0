/** Stand-in for Play Games' SnapshotEntity. */
package t3;

import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import app.snapshot.GameSnapshot;
import app.snapshot.SnapshotData;

/**
 * Play Games' SnapshotEntity has a Parcelable.Creator as CREATOR; in this stub CREATOR is only the
 * class object.
 */
public final class SnapshotEntity implements GameSnapshot {
    /** Read by the callbacks; nothing unparcels snapshots here. */
    public static final Object CREATOR = SnapshotEntity.class;

    public final SnapshotMetadataEntity metadata;
    public final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    @Override
    public SnapshotMetadata getMetadata() { return metadata; }

    @Override
    public SnapshotData getContents() { return contents; }
}
