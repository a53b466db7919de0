/*
 * Parcelable pairing a Bundle with a binder, built directly or from a BinderInfo. It is written as
 * an object whose fields 1 and 2 BundleBinderParcelCreator reads back.
 */
package app.games;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import games.AbstractGamesCallbacks;
import parcelwriter.ParcelWriter;

/**
 * Parcelable holding a bundle (field 1) and a binder (field 2).
 */
public final class BundleBinderParcel extends AbstractGamesCallbacks {
    public static final Parcelable.Creator<BundleBinderParcel> CREATOR =
            new BundleBinderParcelCreator();
    public final Bundle extras;
    public final IBinder binder;

    public BundleBinderParcel(Bundle extras, IBinder binder) {
        this.extras = extras;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position from beginObject is passed to finishObject to close the object. Field
        // numbers 1 and 2 must match the creator's switch cases.
        int parcelableSizeBegin = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeBundle(out, 1, extras);
        ParcelWriter.writeBinder(out, 2, binder);
        ParcelWriter.finishObject(out, parcelableSizeBegin);
    }

    /**
     * Both values come from the same holder: the bundle from toBundle() and its binder field.
     */
    public BundleBinderParcel(BinderInfo binderBundle) {
        this.extras = binderBundle.toBundle();
        this.binder = binderBundle.binder;
    }
}
