/*
 * Remote call that sends a key and a timestamp to the Games service as a one-way void transaction
 * with code 7002. The task source it is given is never completed here.
 */
package app.games;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiSpec;
import games.GamesService;
import games.GamesServiceClient;

public final class GamesDataRequest implements com.google.android.gms.common.api.internal.RemoteCall {
    public final String key;
    public final long timestamp;

    public GamesDataRequest(long timestamp, String key) {
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(ApiSpec.Client client, TaskCompletionSource source) throws RemoteException {
        GamesServiceClient gamesClient = (GamesServiceClient) client;
        gamesClient.getClass();
        // A SecurityException thrown while getting the service or transacting is caught and
        // dropped, so the call just ends.
        try {
            GamesServiceProxy proxy = (GamesService) gamesClient.getService();
            Parcel parcel = GamesServiceProxy.obtainInterfaceParcel();
            // After the token come a null interface, the key, the timestamp and a null string.
            // Parcel values carry no names, so this order is what the service sees.
            ParcelHelper.writeInterface(parcel, null);
            parcel.writeString(key);
            parcel.writeLong(timestamp);
            parcel.writeString(null);
            proxy.transactVoid(parcel,
                    7002);
        } catch (SecurityException ignored) {
        }
    }
}
