/** Stand-in for Play Games' Snapshot: metadata and contents. */
package app.snapshot;

import t3.SnapshotMetadata;

public interface GameSnapshot {
    SnapshotMetadata getMetadata();

    SnapshotData getContents();
}
