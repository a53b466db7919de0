/** Stand-in for Play Games' SnapshotContentsEntity under its shrunk name. */
package t3;

public final class b_2 extends app.snapshot.SnapshotData {
    public b_2(m3.a_2 contents) {
        super(contents);
    }
}
