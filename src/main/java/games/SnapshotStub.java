/*
 * Binder stub holding the payload returned for transaction code 1001.
 */
package games;

public final class SnapshotStub extends GamesBinderStub {
    public final b4.m_2 snapshotPayload;

    public SnapshotStub(b4.m_2 payload) {
        super();
        snapshotPayload = payload;
    }
}
