/** Stand-in for Play Games' DataOrConflict under its shrunk name. */
package p3;

import app.playgames.SaveConflict;
import app.playgames.SnapshotResult;

public final class l_2<T> extends SnapshotResult<T> {
    public l_2(T data, SaveConflict conflict) {
        super(data, conflict);
    }
}
