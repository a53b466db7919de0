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
        // end is the end position of the object; fields are read until the parcel reaches it.
        int end = ParcelReader.validateHeader(in);
        Bundle bundle = null;
        IBinder binder = null;
        while (in.dataPosition() < end) {
            int fieldHeader = in.readInt();
            // Field numbers 1 and 2 match writeToParcel, and any other number is skipped.
            switch ((char) fieldHeader) {
                case 1:
                    bundle = ParcelReader.readBundle(in, fieldHeader);
                    break;

                case 2:
                    binder = ParcelReader.readBinder(in, fieldHeader);
                    break;

                default:
                    ParcelReader.skipField(in, fieldHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        // A field missing from the parcel stays null.
        return new BundleBinderParcel(bundle, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleBinderParcel[size];
    }
}
