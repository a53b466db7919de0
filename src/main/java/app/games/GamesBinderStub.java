package app.games;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for the server (binder stub) side of a Games binder connection. It checks the
 * interface token and hands the transaction to {@link #dispatchTransaction}, which subclasses
 * override.
 */
public class GamesBinderStub extends Binder implements IInterface {
    /**
     * Registers this object under the descriptor, so a same-process lookup by that descriptor
     * returns it.
     */
    public GamesBinderStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel args, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the last user transaction code are offered to Binder first.
        if (code > 0xFFFFFF) {
            // A code Binder does not handle still goes on to dispatchTransaction.
            if (super.onTransact(code, args, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException unless the parcel starts with this stub's descriptor.
            args.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, args, reply);
    }

    /**
     * Subclasses must override this; the base version throws NullPointerException.
     */
    public boolean dispatchTransaction(int code, Parcel args, Parcel reply)
            throws RemoteException {
        throw null;
    }
}
