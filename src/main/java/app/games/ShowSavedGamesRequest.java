/*
 * Remote call that asks the Games service, under code 12001, for an Intent showing the saved-games
 * list. It then completes the task with that Intent. The options are fixed at construction and
 * written after the interface token.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiSpec;
import games.GamesService;
import games.GamesServiceClient;

public final class ShowSavedGamesRequest implements com.google.android.gms.common.api.internal.RemoteCall {

    public final String title;
    public final boolean showCreateButton;
    public final boolean showDeleteButton;
    public final int maxSnapshots;

    /**
     * Fixed options: create and delete buttons shown, at most 5 snapshots listed.
     */
    public ShowSavedGamesRequest() {
        title = "See My Saves";
        showCreateButton = true;
        showDeleteButton = true;
        maxSnapshots = 5;
    }

    @Override
    public final void accept(ApiSpec.Client client, TaskCompletionSource source) throws RemoteException {
        GamesServiceProxy proxy = (GamesService) ((GamesServiceClient) client).getService();
        Parcel data = GamesServiceProxy.obtainInterfaceParcel();
        data.writeString(title);
        data.writeInt(showCreateButton ? 1 : 0);
        data.writeInt(showDeleteButton ? 1 : 0);
        data.writeInt(maxSnapshots);
        // Booleans are written as ints 1 or 0 before this transaction.
        Parcel reply = proxy.transactForReply(data,
                12001);
        Intent result = (Intent) ParcelHelper.readParcelable(reply, Intent.CREATOR);
        // The reply is owned here, so it is recycled once the Intent has been read.
        reply.recycle();
        source.setResult(result);
    }
}
