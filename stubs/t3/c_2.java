/** Stand-in for Play Games' SnapshotEntity under its shrunk name: b the metadata, c the contents. */
package t3;

import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import app.snapshot.GameSnapshot;
import app.snapshot.SnapshotData;

public final class c_2 implements GameSnapshot {
    /** Read by the callbacks; nothing unparcels snapshots here. */
    public static final Object CREATOR = c_2.class;

    public final SnapshotMetadataEntity b;
    public final b_2 c;

    public c_2(SnapshotMetadataEntity metadata, b_2 contents) {
        this.b = metadata;
        this.c = contents;
    }

    @Override
    public SnapshotMetadata getMetadata() { return b; }

    @Override
    public SnapshotData getContents() { return c; }
}
