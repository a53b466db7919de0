/*
 * Sends one open-snapshot call to the Play Games service and completes a task with the result.
 * accept() writes into a parcel a callback that wraps the TaskCompletionSource, then the snapshot
 * name, the create flag and the conflict policy, and makes transaction 15001. The reply reaches
 * the task through SnapshotLoadCallback, while a SecurityException fails the task directly.
 */
package app.games;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiException;
import api.ApiSpec;
import games.GamesService;
import games.GamesServiceClient;
import games.SnapshotLoadCallback;
import gamesapi.StatusMessages;

public final class OpenSnapshotRequest implements com.google.android.gms.common.api.internal.RemoteCall {
    public final String name;
    public final boolean createIfNotFound;
    public final int conflictPolicy;

    /**
     * The conflict policy comes before the name; createIfNotFound is always true.
     */
    public OpenSnapshotRequest(int conflictPolicy, String name) {
        this.name = name;
        createIfNotFound = true;
        this.conflictPolicy = conflictPolicy;
    }

    @Override
    public final void accept(ApiSpec.Client client, TaskCompletionSource source) throws RemoteException {
        // The client must be a GamesServiceClient; any other client throws ClassCastException
        // before the try block.
        GamesServiceClient gamesClient = (GamesServiceClient) client;
        gamesClient.getClass();
        try {
            GamesServiceProxy proxy = (GamesService) gamesClient.getService();
            SnapshotLoadCallback callback = new SnapshotLoadCallback(source);
            Parcel parcel = GamesServiceProxy.obtainInterfaceParcel();
            // The callback is built around source, and it is written before the arguments, in the
            // order the service reads them.
            ParcelHelper.writeInterface(parcel, callback);
            parcel.writeString(name);
            // Sent as 1 for true and 0 for false.
            parcel.writeInt(createIfNotFound ? 1 : 0);
            parcel.writeInt(conflictPolicy);
            // Only a SecurityException is caught; a RemoteException from the transaction reaches
            // the caller, as accept() declares.
            proxy.transactVoid(parcel, 15001);
        } catch (SecurityException exception) {
            // A SecurityException fails the task with an ApiException carrying status 4 rather
            // than escaping this method. A null source gets nothing.
            if (source != null) {
                source.trySetException(new
                        ApiException(new Status(4,
                        StatusMessages.forCode(4))));
            }
        }
    }
}
