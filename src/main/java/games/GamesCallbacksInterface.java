/*
 * Binder callback contract the games service calls with results: a status code, completion, loaded
 * snapshot rows, a conflict carrying three contents, or an opened snapshot. Any call may throw
 * RemoteException.
 */
package games;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

public interface GamesCallbacksInterface extends IInterface {
    void onStatusResult(int statusCode) throws RemoteException;

    void onFinished() throws RemoteException;

    void onSnapshotLoaded(DataHolder dataHolder) throws RemoteException;

    void onConflict(DataHolder dataHolder, String conflictId, m3.Contents snapshotContents,
                    m3.Contents conflictContents, m3.Contents resolveContents) throws RemoteException;

    void onSnapshotOpened(DataHolder dataHolder, m3.Contents snapshotContents) throws RemoteException;
}
