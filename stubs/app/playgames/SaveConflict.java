/** Stand-in for Play Games' SnapshotConflict: the two versions of a saved game. */
package app.playgames;

import app.snapshot.GameSnapshot;

public class SaveConflict {
    public final GameSnapshot snapshot;
    public final GameSnapshot conflictingSnapshot;

    public SaveConflict(GameSnapshot snapshot, GameSnapshot conflictingSnapshot) {
        // Only the two snapshots are kept; SnapshotConflict also has a conflict id and resolution
        // contents.
        this.snapshot = snapshot;
        this.conflictingSnapshot = conflictingSnapshot;
    }
}
