/*
 * Binder stub for the IGamesClient interface whose transaction handler answers only code 1001. For
 * that code it writes the parcelable payload held by a SnapshotStub into the reply; every other
 * code is left unhandled.
 */
package games;

import android.os.Parcel;

public class GamesBinderStub extends b4.c_2 {
    public GamesBinderStub() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    @Override
    public final boolean v(int code, Parcel data, Parcel reply) {
        boolean handled;

        // Code 1001 assumes this object is a SnapshotStub. The reply gets no exception, then the
        // int 1 as a presence marker, then the payload with flag 1
        // (PARCELABLE_WRITE_RETURN_VALUE).
        if (code == 1001) {
            SnapshotStub stub = (SnapshotStub) this;
            reply.writeNoException();

            handled = true;

            reply.writeInt(1);
            stub.snapshotPayload.writeToParcel(reply, 1);
        } else {
            // Returning false tells the Binder layer this code was not handled here.
            handled = false;
        }
        return handled;
    }
}
