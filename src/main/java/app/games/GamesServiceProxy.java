/*
 * Wraps a remote binder. Callers get a parcel already stamped with the service token from
 * obtainInterfaceParcel, fill it, then pass it to transactVoid or transactForReply. Both methods
 * recycle the data parcel, so it must not be reused after the call.
 */
package app.games;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for the Games service binder. Requests are written to parcels that carry the
 * Games service interface token.
 */
public class GamesServiceProxy implements IInterface {
    public final IBinder binder;

    public GamesServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Each call obtains a new parcel. It is released by whichever transact method it is handed to.
     */
    public static Parcel obtainInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.games.internal.IGamesService");
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * A synchronous transact (flags 0). readException rethrows any exception the remote side wrote
     * into the reply. Both parcels are recycled in every case.
     */
    public final void transactVoid(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * On success the caller owns the returned reply and must recycle it, as ShowSavedGamesRequest
     * does. On a RuntimeException the reply is recycled before the exception is rethrown.
     */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException exception) {
            reply.recycle();

            throw exception;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
