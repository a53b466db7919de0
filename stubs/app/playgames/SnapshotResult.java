/** Stand-in for Play Games' DataOrConflict: the opened snapshot, or the conflict. */
package app.playgames;

public class SnapshotResult<T> {
    public final T data;
    public final SaveConflict conflict;

    public SnapshotResult(T data, SaveConflict conflict) {
        this.data = data;
        this.conflict = conflict;
    }
}
