package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for EmptyParcelable: reading ignores the parcel and returns a new instance, while
 * newArray returns an array of null slots.
 */
public final class ParcelCreator implements Parcelable.Creator {
    @Override public final EmptyParcelable createFromParcel(Parcel in) { return new EmptyParcelable(); }
    @Override public final EmptyParcelable[] newArray(int size) { return new EmptyParcelable[size]; }
}
