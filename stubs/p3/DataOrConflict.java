/** Stand-in for Play Games' DataOrConflict. */
package p3;

import app.playgames.SaveConflict;
import app.playgames.SnapshotResult;

public final class DataOrConflict<T> extends SnapshotResult<T> {
    public DataOrConflict(T data, SaveConflict conflict) {
        super(data, conflict);
    }
}
