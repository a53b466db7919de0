package app.games;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.ParcelReader;

/**
 * Parcelable creator, providing the ability to reconstruct a {@link BundleBinderParcel} from a
 * parcel.
 */
public final class BundleBinderParcelCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // i is the end position of the object; fields are read until the parcel reaches it.
        int i = ParcelReader.validateHeader(in);
        Bundle bundle = null;
        IBinder iBinder = null;
        while (in.dataPosition() < i) {
            int t = in.readInt();
            // Field numbers 1 and 2 match writeToParcel, and any other number is skipped.
            switch ((char) t) {
                case 1:
                    bundle = ParcelReader.readBundle(in, t);
                    break;

                case 2:
                    iBinder = ParcelReader.readBinder(in, t);
                    break;

                default:
                    ParcelReader.skipField(in, t);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, i);
        // A field missing from the parcel stays null.
        return new BundleBinderParcel(bundle, iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleBinderParcel[size];
    }
}
