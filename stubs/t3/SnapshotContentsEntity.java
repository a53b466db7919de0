/** Stand-in for Play Games' SnapshotContentsEntity. */
package t3;

public final class SnapshotContentsEntity extends app.snapshot.SnapshotData {
    public SnapshotContentsEntity(m3.Contents contents) {
        super(contents);
    }
}
