/** Stand-in for Play Games' SnapshotConflict under its shrunk name. */
package p3;

import app.playgames.SaveConflict;
import app.snapshot.GameSnapshot;

public final class m_2 extends SaveConflict {
    public m_2(GameSnapshot snapshot, GameSnapshot conflictingSnapshot) {
        super(snapshot, conflictingSnapshot);
    }
}
