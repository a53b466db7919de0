/** Stand-in for Play Games' IGamesCallbacks binder stub: the service calls these on the local binder. */
package games;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

public abstract class GamesCallbacksStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() { return this; }

    public abstract void onStatusResult(int statusCode);

    public abstract void onFinished();

    public abstract void onSnapshotLoaded(DataHolder dataHolder);

    public abstract void onConflict(DataHolder dataHolder, String conflictId, m3.Contents snapshotContents,
            m3.Contents conflictContents, m3.Contents resolveContents);

    public abstract void onSnapshotOpened(DataHolder dataHolder, m3.Contents snapshotContents);
}
