/** Stand-in for Play Games' SnapshotConflict. */
package p3;

import app.playgames.SaveConflict;
import app.snapshot.GameSnapshot;

public final class SnapshotConflict extends SaveConflict {
    public SnapshotConflict(GameSnapshot snapshot, GameSnapshot conflictingSnapshot) {
        super(snapshot, conflictingSnapshot);
    }
}
