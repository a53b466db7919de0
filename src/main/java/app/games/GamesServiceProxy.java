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

    public GamesServiceProxy(IBinder paramIBinder) {
        this.binder = paramIBinder;
    }

    /**
     * Every request parcel must start with this token; callers write their arguments after it, in
     * the order the service reads them.
     */
    public static Parcel obtainInterfaceParcel() {
        Parcel localParcel = Parcel.obtain();
        localParcel.writeInterfaceToken("com.google.android.gms.games.internal.IGamesService");
        return localParcel;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The request parcel is recycled here even when the call throws, so callers must not touch it
     * afterwards. readException rethrows an error the service wrote into the reply.
     */
    public final void transactVoid(Parcel paramParcel, int paramInt) throws RemoteException {
        Parcel localParcel = Parcel.obtain();
        try {
            this.binder.transact(paramInt, paramParcel, localParcel, 0);
            localParcel.readException();
            return;
        } finally {
            paramParcel.recycle();
            localParcel.recycle();
        }
    }

    /**
     * The caller owns the returned reply and must recycle it. The request parcel is always
     * recycled here.
     */
    public final Parcel transactForReply(Parcel paramParcel, int paramInt) throws RemoteException {
        Parcel localParcel = Parcel.obtain();
        try {
            this.binder.transact(paramInt, paramParcel, localParcel, 0);
            localParcel.readException();
        } catch (RuntimeException localRuntimeException) {
            localParcel.recycle();

            throw localRuntimeException;
        } finally {
            paramParcel.recycle();
        }
        return localParcel;
    }
}
