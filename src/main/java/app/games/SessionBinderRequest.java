/*
 * Remote call that sends a session id, together with the binder and bundle from the client's
 * BinderInfo, to the Games service under code 5024. Like the other requests, a SecurityException
 * is swallowed and the task source is left untouched. hashMd5 is a static helper alongside it.
 */
package app.games;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiSpec;
import games.GamesService;
import games.GamesServiceClient;

import java.security.MessageDigest;

public final class SessionBinderRequest implements com.google.android.gms.common.api.internal.RemoteCall {
    public final String sessionId;

    public SessionBinderRequest(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The first attempt uses an external helper. If that throws, the method hashes the
     * platform-default bytes of the string with MD5 into lowercase hex. If both attempts fail it
     * returns "".
     */
    public static String hashMd5(String string) {
        String result = "";
        try {
            result = com.ironsource.sdk.utils.c_2.a(string);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(string.getBytes());
                byte[] hash = digest.digest();
                StringBuilder hexString = new StringBuilder();

                // Each byte is masked to 0–255 and padded to two hex digits. For example, byte 10
                // gives "a", then "0a"; byte -1 gives "ff". The 16-byte digest therefore yields 32
                // characters.
                for (byte aHash : hash) {
                    String hex = Integer.toHexString(0xff & aHash);
                    if (hex.length() < 2) {
                        hex = "0" + hex;
                    }
                    hexString.append(hex);
                }
                result = hexString.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public final void accept(ApiSpec.Client client, TaskCompletionSource source)
            throws RemoteException {
        String sessionId = this.sessionId;
        GamesServiceClient gamesClient = (GamesServiceClient) client;
        gamesClient.getClass();
        try {
            GamesServiceProxy proxy = (GamesService) gamesClient.getService();
            // The binder and bundle are taken from the same BinderInfo, so they describe one
            // holder.
            BinderInfo holder = gamesClient.binderHolder.binderInfo;
            IBinder binder = holder.binder;
            Bundle bundle = holder.toBundle();
            Parcel parcel = GamesServiceProxy.obtainInterfaceParcel();
            ParcelHelper.writeInterface(parcel, null);
            parcel.writeString(sessionId);
            parcel.writeStrongBinder(binder);
            ParcelHelper.writeParcelable(parcel, bundle);
            // The order is token, null interface, session id, strong binder, then the bundle as a
            // parcelable. The call is one-way, with no reply read beyond exceptions.
            proxy.transactVoid(parcel, 5024);
        } catch (SecurityException ignored) {
        }
    }
}
