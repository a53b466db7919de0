/*
 * Gives empty bodies for all five callbacks in GamesCallbacksInterface. Subclasses override only
 * the callback they expect, and the other callbacks are silently ignored.
 */
package games;

import com.google.android.gms.common.data.DataHolder;

public class NoOpGamesCallbacks extends GamesCallbacksStub {
    @Override
    public void onSnapshotLoaded(DataHolder dataHolder) {}

    @Override
    public void onConflict(DataHolder dataHolder, String conflictId, m3.Contents snapshotContents,
                           m3.Contents conflictContents, m3.Contents resolveContents) {}

    @Override
    public void onSnapshotOpened(DataHolder dataHolder, m3.Contents snapshotContents) {}

    @Override
    public void onFinished() {}


    @Override
    public void onStatusResult(int statusCode) {
    }
}
